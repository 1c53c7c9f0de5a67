/*
 * Turns a click or a chosen color from the background menu into calls on the view's callbacks,
 * with kind picking the action. Kinds 0 through 5 treat the argument as a View, and any other kind
 * treats it as a color string, so a mismatched argument makes the cast throw.
 */
package editor.menu.callbacks

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView

class EditorMenuBackgroundClickHandler(
        private val view: EditorMenuBackgroundView,
        private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            in 0..5 -> handleClick(p1 as View)
            else -> {
                // Replacing the color clears the image and resets the transform
                view.replaceColorCallback?.invoke(view.item.copy(color = p1 as String, uri = null, transformInfo = LayerTransformInfo()))
            }
        }
    }

    private fun handleClick(v: View) {
        when (kind) {
            0, 1, 3 -> view.callback?.invoke(v, view.item)
            // Kinds 2 and 4 flip isLocked and store the copy on the view first, so the callback
            // receives the toggled item.
            2, 4 -> {
                val item = view.item
                view.item = item.copy(isLocked = !item.isLocked)
                view.callback?.invoke(v, view.item)
            }
            else -> view.generateBackgroundCallback?.invoke(view.item)
        }
    }
}
