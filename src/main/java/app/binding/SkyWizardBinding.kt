package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView

/**
 * The sky replacement screen, layout activity_sky_wizard.
 * EditorBindingFactory builds it for screen 13; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class SkyWizardBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val back: ImageButton,
    @JvmField val blockView: View,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnRetry: TextView,
    @JvmField val editor_view: SkyWizardEditorView,
    @JvmField val filter_layout: ConstraintLayout,
    @JvmField val filter_value: TextView,
    @JvmField val preview: ImageButton,
    @JvmField val redo: ImageButton,
    @JvmField val rv_background: EpoxyRecyclerView,
    @JvmField val sky_value: TextView,
    @JvmField val slider_filter: Slider,
    @JvmField val sliderSky: Slider,
    @JvmField val tab_layout: TabLayout,
    @JvmField val undo: ImageButton,
) : ViewBinding {
    @JvmField val averageColorSlider = slider_filter
    @JvmField val averageColorValue = filter_value
    @JvmField val bottomBar = bottom_bar
    @JvmField val compareButton = preview
    @JvmField val editorView = editor_view
    @JvmField val filterLayout = filter_layout
    @JvmField val filterValue = filter_value
    @JvmField val previewView = editor_view
    @JvmField val rvBackground = rv_background
    @JvmField val skyAlphaSlider = sliderSky
    @JvmField val skyAlphaValue = sky_value
    @JvmField val skyValue = sky_value
    @JvmField val sliderFilter = slider_filter
    @JvmField val tabLayout = tab_layout
    @JvmField val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SkyWizardBinding =
            EditorBindingFactory(activityOf(inflater), 13).createBinding() as SkyWizardBinding
    }
}
