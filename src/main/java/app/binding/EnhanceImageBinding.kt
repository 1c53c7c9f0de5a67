package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceImageBinding =
            EditorBindingFactory(activityOf(inflater), 6).createBinding() as EnhanceImageBinding
    }
}
