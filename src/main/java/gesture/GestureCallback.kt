package gesture

import android.view.View
import graphicview.BaseGraphicView

/** Forwards a graphic layer's gestures to its listener: touched first, then changed (or tapped) on release. */
class GestureCallback(private val view: View, private val kind: Int) {

    fun onGestureStarted() {
        val graphic = view as? BaseGraphicView ?: return
        graphic.listener?.onGraphicSelected(graphic)
    }

    fun onGestureEnded(changed: Boolean) {
        val graphic = view as? BaseGraphicView ?: return
        if (changed) {
            graphic.listener?.onGraphicChanged(graphic)
        } else {
            graphic.listener?.onGraphicTapped(graphic)
        }
    }

    override fun toString(): String = "GestureCallback(kind=$kind)"
}
