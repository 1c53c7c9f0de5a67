package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * The photo restoration screen, layout activity_restoration.
 * EditorBindingFactory builds it for screen 10; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class RestorationBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val image_only: TextView,
    @JvmField val imgBack: ImageView,
    @JvmField val layoutResultModels: LinearLayout,
    @JvmField val media_container: FrameLayout,
    @JvmField val success_message: TextView,
    @JvmField val video_effect: TextView,
) : ViewBinding {
    @JvmField val bottomBar = bottom_bar
    @JvmField val imageOnly = image_only
    @JvmField val imageTab = image_only
    @JvmField val mediaContainer = media_container
    @JvmField val successMessage = success_message
    @JvmField val videoEffect = video_effect
    @JvmField val videoTab = video_effect

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RestorationBinding =
            EditorBindingFactory(activityOf(inflater), 10).createBinding() as RestorationBinding
    }
}
