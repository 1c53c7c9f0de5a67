package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView

/**
 * The layer resize screen, layout activity_layer_resize.
 * Built by inflate or bind (EditorBindingFactory builds it too, for screen 20); the views are here under their layout names
 * and under the names the screen reads them by.
 */
class LayerResizeBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val layer_container: CardView,
    @JvmField val layer_preview: ResizePreviewView,
    @JvmField val message_success: LinearLayout,
    @JvmField val rcv_options: EpoxyRecyclerView,
    @JvmField val tv_cancel: TextView,
    @JvmField val tv_custom_size: TextView,
    @JvmField val tv_done: TextView,
    @JvmField val tv_fill: TextView,
    @JvmField val tv_fit: TextView,
    @JvmField val tv_size: TextView,
) : ViewBinding {
    @JvmField val layerContainer = layer_container
    @JvmField val layerPreview = layer_preview
    @JvmField val messageSuccess = message_success
    @JvmField val rcvOptions = rcv_options
    @JvmField val tvCancel = tv_cancel
    @JvmField val tvCustomSize = tv_custom_size
    @JvmField val tvDone = tv_done
    @JvmField val tvFill = tv_fill
    @JvmField val tvFit = tv_fit
    @JvmField val tvSize = tv_size
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayerResizeBinding =
            bind(inflater.inflate(R.layout.activity_layer_resize, null, false))

        /** The views of an inflated activity_layer_resize; a missing one is named in the error. */
        @JvmStatic
        fun bind(view: View): LayerResizeBinding {
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Looked up for the check only.
            for (id in intArrayOf(R.id.image_transparent, R.id.layer_container_wrapper, R.id.size_container, R.id.tab_layout, R.id.toolbar)) {
                required<View>(id)
            }
            return LayerResizeBinding(
                view as ConstraintLayout,
                layer_container = required(R.id.layer_container),
                layer_preview = required(R.id.layer_preview),
                message_success = required(R.id.message_success),
                rcv_options = required(R.id.rcv_options),
                tv_cancel = required(R.id.tv_cancel),
                tv_custom_size = required(R.id.tv_custom_size),
                tv_done = required(R.id.tv_done),
                tv_fill = required(R.id.tv_fill),
                tv_fit = required(R.id.tv_fit),
                tv_size = required(R.id.tv_size),
            )
        }
    }
}
