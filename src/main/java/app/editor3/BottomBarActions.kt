package app.editor3

import ixvelio.app.remove.customview.EditorBottomBarCallbacks

/** The bottom bar of an editor screen: close goes back, done is the screen's save. */
class BottomBarActions(private val activity: EditorBaseActivity) : EditorBottomBarCallbacks {
    override fun onCloseClick() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun onDoneClick() {
        activity.onBottomBarDone()
    }
}
