package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView

/**
 * The video enhancer result screen, layout activity_enhance_video.
 * EditorBindingFactory builds it for screen 14 and [inflate] for the screen itself; the views are
 * here under their layout names
 * and under the names the screen reads them by.
 */
class EnhanceVideoBinding(
    @JvmField val root: LinearLayout,
    @JvmField val ic_close: ImageView,
    @JvmField val save: SaveButton,
    @JvmField val tv_sub_title: TextView,
    @JvmField val video_option: VideoEnhancerResultSelectionView,
    @JvmField val video_view: BeforeAfterVideoSlider,
) : ViewBinding {
    @JvmField val icClose = ic_close
    @JvmField val tvSubTitle = tv_sub_title
    @JvmField val videoOption = video_option
    @JvmField val videoView = video_view
    @JvmField val saveButton = save
    @JvmField val videoSlider = video_view
    @JvmField val resultOptions = video_option

    override fun getRoot(): LinearLayout = root

    companion object {
        /** Inflates the screen's layout with [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceVideoBinding {
            val view = inflater.inflate(R.layout.activity_enhance_video, null, false)
            return EnhanceVideoBinding(
                view as LinearLayout,
                ic_close = TemplateEmptyItemViewBinding.required(view, R.id.ic_close),
                save = TemplateEmptyItemViewBinding.required(view, R.id.save),
                tv_sub_title = TemplateEmptyItemViewBinding.required(view, R.id.tv_sub_title),
                video_option = TemplateEmptyItemViewBinding.required(view, R.id.video_option),
                video_view = TemplateEmptyItemViewBinding.required(view, R.id.video_view),
            )
        }
    }
}
