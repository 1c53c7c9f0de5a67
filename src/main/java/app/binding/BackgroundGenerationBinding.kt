package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * The background generation screen, layout activity_background_generation.
 * Built by inflate or bind (EditorBindingFactory builds it too, for screen 17); the views are here under their layout names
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
            bind(inflater.inflate(R.layout.activity_background_generation, null, false))

        /** The views of an inflated activity_background_generation; a missing one is named. */
        @JvmStatic
        fun bind(view: View): BackgroundGenerationBinding {
            fun <T : View> required(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Looked up for the check only.
            required<View>(R.id.toolbar)
            required<View>(R.id.tv_bg_progress)
            required<View>(R.id.tvTitle)
            return BackgroundGenerationBinding(
                view as ConstraintLayout,
                ibBack = required(R.id.ibBack),
                layout_progress = required(R.id.layout_progress),
                progress_bg = required(R.id.progress_bg),
                rcvList = required(R.id.rcvList),
                tv_progress_loading = required(R.id.tv_progress_loading),
                tvResize = required(R.id.tvResize),
            )
        }
    }
}
