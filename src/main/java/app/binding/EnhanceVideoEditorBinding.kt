package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/**
 * The video enhancer trim screen, layout activity_enhance_video_editor.
 * EditorBindingFactory builds it for screen 15 and [inflate] for the screen itself; the views are
 * here under their layout names
 * and under the names the screen reads them by.
 */
class EnhanceVideoEditorBinding(
    @JvmField val root: LinearLayout,
    @JvmField val action_button: MaterialButton,
    @JvmField val ic_close: ImageView,
    @JvmField val quality_option: QualitySelectionView,
    @JvmField val video_trim_view: VideoTrimmerView,
) : ViewBinding {
    @JvmField val actionButton = action_button
    @JvmField val icClose = ic_close
    @JvmField val qualityOption = quality_option
    @JvmField val videoTrimView = video_trim_view
    @JvmField val videoTrimmerView = video_trim_view

    override fun getRoot(): LinearLayout = root

    companion object {
        /** Inflates the screen's layout with [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceVideoEditorBinding {
            val view = inflater.inflate(R.layout.activity_enhance_video_editor, null, false)
            return EnhanceVideoEditorBinding(
                view as LinearLayout,
                action_button = TemplateEmptyItemViewBinding.required(view, R.id.action_button),
                ic_close = TemplateEmptyItemViewBinding.required(view, R.id.ic_close),
                quality_option = TemplateEmptyItemViewBinding.required(view, R.id.quality_option),
                video_trim_view = TemplateEmptyItemViewBinding.required(view, R.id.video_trim_view),
            )
        }
    }
}
