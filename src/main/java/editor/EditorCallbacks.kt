package editor

/** The two buttons of an EditorBottomBar. */
interface EditorBottomBarCallbacks {
    fun onCloseClicked()

    fun onDoneClicked()
}

/** The buttons of an EditorTopAppBar. */
interface OnTopAppBarClicksListener {
    fun onBackClicked()

    fun onUndoClicked()

    fun onRedoClicked()

    fun onSaveClicked()
}

/**
 * One step of an editing history: whether it used a premium feature and whether the server
 * already processed it (both are checked before saving).
 */
open class EditAction(
    @JvmField val isPremium: Boolean = false,
    @JvmField val isProcessed: Boolean = false,
)
