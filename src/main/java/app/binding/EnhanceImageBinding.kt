package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * The photo enhancer screen, layout activity_enhance_image.
 * EditorBindingFactory builds it for screen 6; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class EnhanceImageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val divider: View,
    @JvmField val imgBack: ImageView,
    @JvmField val rvFace: EpoxyRecyclerView,
    @JvmField val sliderModelAnchor: View,
    @JvmField val stubTutorial: ViewStub,
    @JvmField val tvPreset2X: TextView,
    @JvmField val tvPreset4X: TextView,
    @JvmField val tvResult1: TextView,
    @JvmField val tvResult2: TextView,
    @JvmField val tvResult3: TextView,
    @JvmField val tvUnlockPro: TextView,
    @JvmField val vHeader: ConstraintLayout,
    @JvmField val vSnapPad: BeforeAfterImageSlider,
    @JvmField val vUnlockPro: LinearLayout,
) : ViewBinding {
    @JvmField val bottomBar = bottom_bar
    @JvmField val imageSlider = vSnapPad
    @JvmField val recyclerFaces = rvFace
    @JvmField val topLayout = vHeader
    @JvmField val tutorialStub = stubTutorial
    /** The bar with the Done button. */
    @JvmField val toolbar: EditorBottomBar = bottom_bar
    // The header and option views under the names the screen's listeners use.
    @JvmField val btnSave: View = imgBack
    @JvmField val btnShare: View = tvPreset2X
    @JvmField val btnCancel: View = tvPreset4X
    @JvmField val btnMore: View = tvUnlockPro
    @JvmField val btnZoom2x: TextView = tvPreset2X
    @JvmField val btnZoom4x: TextView = tvPreset4X
    @JvmField val btnModel2: TextView = tvResult2
    @JvmField val btnModel3: TextView = tvResult3
    /** The 4x option, which a premium purchase unlocks. */
    @JvmField val actionButton: View = tvPreset4X
    /** The frame that holds the before/after slider. */
    @JvmField val imageLayout: View = vSnapPad.parent as View

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceImageBinding =
            EditorBindingFactory(activityOf(inflater), 6).createBinding() as EnhanceImageBinding
    }
}
