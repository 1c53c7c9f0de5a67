package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/**
 * The video enhancer trim screen, layout activity_enhance_video_editor.
 * EditorBindingFactory builds it for screen 15; the views are here under their layout names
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
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceVideoEditorBinding =
            EditorBindingFactory(activityOf(inflater), 15).createBinding() as EnhanceVideoEditorBinding
    }
}
