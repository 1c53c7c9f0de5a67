package listener

import android.view.View
import android.view.ViewGroup
import graphicview.BaseGraphicView

/**
 * The close handle of a graphic layer: tells the layer's listener, which removes it; a layer
 * without a listener removes itself from its parent.
 */
class CloseClickListener(private val graphic: BaseGraphicView, private val flags: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = graphic.listener
        if (listener != null) {
            listener.onGraphicRemoved(graphic)
        } else {
            (graphic.parent as? ViewGroup)?.removeView(graphic)
        }
    }

    override fun toString(): String = "CloseClickListener(flags=$flags)"
}
