package app.insertlayer

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The views of insert_new_layer_bottom_sheet_fragment, under the names the sheet reads them by:
 * titleView is the done button, first/second/thirdImage the expand, back and close buttons,
 * timelineFrame the tab strip, durationView and rangeFrame the collapsed and full-screen titles,
 * exportLabel the tab indicator and playerView the pager.
 */
class InsertLayerSheetBinding(
    @JvmField val root: FrameLayout,
    @JvmField val leftContainer: FrameLayout,
    @JvmField val titleView: View,
    @JvmField val firstImage: View,
    @JvmField val secondImage: View,
    @JvmField val thirdImage: View,
    @JvmField val controlsLayout: View,
    @JvmField val timelineFrame: EpoxyRecyclerView,
    @JvmField val durationView: TextView,
    @JvmField val rangeFrame: TextView,
    @JvmField val exportLabel: View,
    @JvmField val topControlsContainer: View,
    @JvmField val playerView: ViewPager2,
) : ViewBinding {
    /** The pager, as the tab callbacks call it. */
    @JvmField
    val viewPager: ViewPager2 = playerView

    override fun getRoot(): View = root
}
