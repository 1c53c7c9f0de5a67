/*
 * Maps each kind to one no-argument callback on the main menu view. The argument is cast to View
 * but never passed on. Kinds 0 to 4 each have their own callback, and any other kind, including a
 * negative one, falls through to onDoneCallback.
 */
package editor.menu.callbacks

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView

class EditorMenuMainClickHandler(
        private val view: EditorMenuMainView,
        private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        handleClick(p1 as View)
    }

    private fun handleClick(v: View) {
        when (kind) {
            0 -> view.insertCallback?.invoke()
            1 -> view.resizeCallback?.invoke()
            2 -> view.addTextCallback?.invoke()
            3 -> view.layerCallback?.invoke()
            4 -> view.replaceBackgroundCallback?.invoke()
            else -> view.onDoneCallback?.invoke()
        }
    }
}
