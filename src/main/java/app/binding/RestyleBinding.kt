package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.SnapZoomLayout

/**
 * The restyle screen, layout activity_restyle.
 * EditorBindingFactory builds it for screen 11; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class RestyleBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnCompare: ImageButton,
    @JvmField val imgBack: ImageView,
    @JvmField val rvStyles: EpoxyRecyclerView,
    @JvmField val tvSave: SaveButton,
    @JvmField val vSnapPad: ImageView,
    @JvmField val zoomLayout: SnapZoomLayout,
) : ViewBinding {
    @JvmField val bottomBar = bottom_bar

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RestyleBinding =
            EditorBindingFactory(activityOf(inflater), 11).createBinding() as RestyleBinding
    }
}
