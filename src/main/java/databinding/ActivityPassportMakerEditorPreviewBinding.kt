/*
 * Holds the views of the passport preview layout, each found once by id when inflate builds the
 * binding, so screens read fields instead of searching the tree. The constructor takes the views
 * by position, so the order of the required lookups in inflate must follow the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import app.binding.TemplateEmptyItemViewBinding.Companion.required
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider

/**
 * The passport photo's preview screen (layout activity_passport_maker_editor_preview): the photo
 * in its frame with the guide lines, the adjust list and its slider.
 */
class ActivityPassportMakerEditorPreviewBinding(
    @JvmField val root: View,
    @JvmField val ivClose: View,
    @JvmField val btnNext: View,
    @JvmField val previewContainer: CardView,
    @JvmField val ivPreview: ImageView,
    @JvmField val guideline: View,
    @JvmField val switchGuideline: CompoundButton,
    @JvmField val layoutTooltip: View,
    @JvmField val rvAdjust: EpoxyRecyclerView,
    @JvmField val slider: SnapSlider,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPassportMakerEditorPreviewBinding {
            // Inflated with no parent and not attached. The caller places root itself, and the
            // root's layout attributes have no parent to resolve against.
            val view = inflater.inflate(R.layout.activity_passport_maker_editor_preview, null, false)
            // Some field names differ from their ids: ivPreview is image_view, switchGuideline is
            // sc_flip_face and rvAdjust is rcv_menu. A renamed id in the layout must be changed
            // here too.
            return ActivityPassportMakerEditorPreviewBinding(
                view,
                required(view, R.id.iv_close),
                required(view, R.id.btn_next),
                required(view, R.id.preview_container),
                required(view, R.id.image_view),
                required(view, R.id.guideline),
                required(view, R.id.sc_flip_face),
                required(view, R.id.layout_tooltip),
                required(view, R.id.rcv_menu),
                required(view, R.id.slider),
            )
        }
    }
}
