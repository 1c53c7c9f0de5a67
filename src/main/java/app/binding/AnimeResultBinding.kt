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
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * The anime result screen, layout activity_anime_result.
 * EditorBindingFactory builds it for screen 4; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class AnimeResultBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val anchor: View,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val image_only: TextView,
    @JvmField val imgBack: ImageView,
    @JvmField val layout_anime_result_share: LayerListBinding,
    @JvmField val layoutResultModels: LinearLayout,
    @JvmField val media_container: FrameLayout,
    @JvmField val refresh: ImageView,
    @JvmField val subtitle: TextView,
    @JvmField val success_message: TextView,
    @JvmField val video_effect: TextView,
) : ViewBinding {
    @JvmField val backButton = imgBack
    @JvmField val bottomBar = bottom_bar
    /** The refresh icon over the picture: makes the anime picture again. */
    @JvmField val downloadButton = refresh
    @JvmField val editButton = btnRetry
    @JvmField val imageOnly = image_only
    @JvmField val layerList = layout_anime_result_share
    @JvmField val layoutAnimeResultShare = layout_anime_result_share
    @JvmField val mediaContainer = media_container
    /** The video tab. */
    @JvmField val refreshButton = video_effect
    @JvmField val saveButton = image_only
    @JvmField val successMessage = success_message
    @JvmField val titleText = subtitle
    @JvmField val videoEffect = video_effect
    @JvmField val imageTab = image_only
    @JvmField val videoTab = video_effect

    /** The save button's remaining-saves badge: the count, or the diamond for premium users. */
    class SaveCountViews(root: View) {
        @JvmField val saveCountLayout: View = root.findViewById<View>(R.id.save_count_layout)!!
        @JvmField val counter: TextView = root.findViewById<TextView>(R.id.counter)!!
        @JvmField val diamond: View = root.findViewById<View>(R.id.diamond)!!
    }

    @JvmField val saveCountBinding = SaveCountViews(root)

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AnimeResultBinding =
            EditorBindingFactory(activityOf(inflater), 4).createBinding() as AnimeResultBinding
    }
}
