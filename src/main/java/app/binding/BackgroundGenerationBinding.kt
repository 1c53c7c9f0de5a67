package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * The background generation screen, layout activity_background_generation.
 * EditorBindingFactory builds it for screen 17; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class BackgroundGenerationBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val ibBack: ImageButton,
    @JvmField val layout_progress: ConstraintLayout,
    @JvmField val progress_bg: LinearProgressIndicator,
    @JvmField val rcvList: EpoxyRecyclerView,
    @JvmField val tv_progress_loading: TextView,
    @JvmField val tvResize: TextView,
) : ViewBinding {
    @JvmField val layoutProgress = layout_progress
    @JvmField val progressBar = progress_bg
    @JvmField val progressBg = progress_bg
    @JvmField val tvProgress = tv_progress_loading
    @JvmField val tvProgressLoading = tv_progress_loading

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BackgroundGenerationBinding =
            EditorBindingFactory(activityOf(inflater), 17).createBinding() as BackgroundGenerationBinding
    }
}
