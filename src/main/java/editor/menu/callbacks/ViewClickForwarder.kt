/*
 * Adapts a View.OnClickListener to a one-argument function. The argument must be a View, or the
 * cast throws.
 */
package editor.menu.callbacks

import android.view.View

class ViewClickForwarder(private val kind: Int, private val listener: View.OnClickListener) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        listener.onClick(p1 as View)
    }
}
