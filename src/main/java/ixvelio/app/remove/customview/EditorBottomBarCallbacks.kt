package ixvelio.app.remove.customview

/** What the editor bottom bar's two buttons do. */
interface EditorBottomBarCallbacks {
    /** The close button (left). */
    fun onCloseClick()

    /** The done button (right), the screen's save. */
    fun onDoneClick()
}
