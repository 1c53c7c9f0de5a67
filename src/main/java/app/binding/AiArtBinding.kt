/*
 * Holds the AI art screen's views. The constructor takes each view under its layout name, the body
 * adds second names that point at the same view objects, and the companion's inflate gets the
 * whole binding from EditorBindingFactory rather than inflating a layout itself. The result is
 * cast to AiArtBinding, so the call fails if the factory gives another type for screen 3.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.zoom.ZoomImageView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.preview.customview.TemplateMenuLoadingView

/**
 * The AI art screen, layout activity_ai_art.
 * EditorBindingFactory builds it for screen 3; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class AiArtBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val anchor: View,
    @JvmField val blockView: LinearLayout,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val btnCompare: ImageButton,
    @JvmField val btnRetry: TextView,
    @JvmField val category_tab: TabLayout,
    @JvmField val loading: TemplateMenuLoadingView,
    @JvmField val media_container: FrameLayout,
    @JvmField val none_button: LinearLayout,
    @JvmField val none_button_divider: View,
    @JvmField val rv_styles: EpoxyRecyclerView,
    @JvmField val top_app_bar: EditorTopAppBar,
    @JvmField val vSnapPad: ZoomImageView,
) : ViewBinding {
    /**
     * Each alias is set once, at construction, to the same reference as a constructor field, so
     * several names reach one view: btnDefault and noneButton are none_button, rvStyles and
     * styleList are rv_styles, and tabs and categoryTab are category_tab.
     */
    @JvmField val bottomBar = bottom_bar
    @JvmField val btnDefault = none_button
    @JvmField val categoryTab = category_tab
    @JvmField val mediaContainer = media_container
    @JvmField val noneButton = none_button
    @JvmField val noneButtonDivider = none_button_divider
    @JvmField val rvStyles = rv_styles
    @JvmField val styleList = rv_styles
    @JvmField val styleLoader = loading
    @JvmField val tabs = category_tab
    @JvmField val topAppBar = top_app_bar

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, so Kotlin callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AiArtBinding =
            EditorBindingFactory(activityOf(inflater), 3).createBinding() as AiArtBinding
    }
}
