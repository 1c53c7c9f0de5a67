/*
 * Routes clicks from the image menu to its callbacks by kind. Kind 0 expects a color String and
 * forwards it together with the item, and every other kind expects a View.
 */
package editor.menu.callbacks

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView

class EditorMenuImageClickHandler(
        private val view: EditorMenuImageView,
        private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                view.colorCallback?.invoke(view.item, p1 as String)
            }
            else -> handleClick(p1 as View)
        }
    }

    private fun handleClick(v: View) {
        when (kind) {
            // Kinds 4 and 9 toggle isLocked and replace the view's item before the callback sees
            // it.
            4, 9 -> {
                val item = view.item
                view.item = item.copy(isLocked = !item.isLocked)
                view.callback?.invoke(v, view.item)
            }
            else -> view.callback?.invoke(v, view.item)
        }
    }
}
