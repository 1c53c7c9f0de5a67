package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.slider.SnapSlider

/**
 * The passport photo preview screen, layout activity_passport_maker_editor_preview.
 * EditorBindingFactory builds it for screen 1; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class NorviTraPreviewBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btn_next: LinearLayout,
    @JvmField val guideline: ImageView,
    @JvmField val image_view: ImageView,
    @JvmField val iv_close: ImageView,
    @JvmField val layout_tooltip: ConstraintLayout,
    @JvmField val preview_container: CardView,
    @JvmField val rcv_menu: EpoxyRecyclerView,
    @JvmField val sc_flip_face: SwitchCompat,
    @JvmField val slider: SnapSlider,
) : ViewBinding {
    @JvmField val btnNext = btn_next
    @JvmField val imageView = image_view
    @JvmField val ivClose = iv_close
    @JvmField val ivPreview = image_view
    @JvmField val layoutTooltip = layout_tooltip
    @JvmField val previewContainer = preview_container
    @JvmField val rcvMenu = rcv_menu
    @JvmField val rvAdjust = rcv_menu
    @JvmField val scFlipFace = sc_flip_face
    @JvmField val switchGuideline = sc_flip_face

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NorviTraPreviewBinding =
            EditorBindingFactory(activityOf(inflater), 1).createBinding() as NorviTraPreviewBinding
    }
}
