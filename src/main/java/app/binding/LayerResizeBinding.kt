package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView

/**
 * The layer resize screen, layout activity_layer_resize.
 * EditorBindingFactory builds it for screen 20; the views are here under their layout names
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
            EditorBindingFactory(activityOf(inflater), 20).createBinding() as LayerResizeBinding
    }
}
