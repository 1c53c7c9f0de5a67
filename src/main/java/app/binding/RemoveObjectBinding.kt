/*
 * Gathers the object removal screen's views. The constructor takes each view under its layout
 * name, and the body adds more names for the same view objects; some views have two or three
 * names. The top bar is a constructor view here rather than a looked-up toolbar, so toolbar is
 * never null. inflate asks EditorBindingFactory for screen 5 and casts the result, which throws
 * ClassCastException unless that factory builds this class for that number.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.editor.RemoveObjectButton
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView

/**
 * The object removal screen, layout activity_remove_object.
 * EditorBindingFactory builds it for screen 5; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class RemoveObjectBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val auto_ai_tool_view: AutoAiToolView,
    @JvmField val bottom_bar: EditorBottomBar,
    @JvmField val bottom_tools_view: BottomToolsView,
    @JvmField val btnPreview: ImageButton,
    @JvmField val minimap: MiniMapImageView,
    @JvmField val removalToolTipAnchor: View,
    @JvmField val stubTutorial: ViewStub,
    @JvmField val suggestion_message_view_stub: ViewStub,
    @JvmField val super_erase_switch_view: VelvaVelSwitchView,
    @JvmField val super_erase_tooltip_view_stub: ViewStub,
    @JvmField val tool_setup: FrameLayout,
    @JvmField val topAppBar: EditorTopAppBar,
    @JvmField val turn_on_super_erase_view_stub: ViewStub,
    @JvmField val vEditor: ManualToolsView,
    @JvmField val vRemove: RemoveObjectButton,
    @JvmField val vSliderSize: View,
    @JvmField val vSnapPad: IxveLioPadView,
) : ViewBinding {
    /**
     * aiToolView, autoAiToolView and maskList all hold auto_ai_tool_view.
     */
    @JvmField val aiToolView = auto_ai_tool_view
    @JvmField val autoAiToolView = auto_ai_tool_view
    @JvmField val bottomBar = bottom_bar
    @JvmField val bottomToolsView = bottom_tools_view
    /**
     * editor and padView are both vSnapPad, the IxveLioPadView.
     */
    @JvmField val editor = vSnapPad
    @JvmField val padView = vSnapPad
    @JvmField val sliderView = vSliderSize
    /**
     * These fields hold the ViewStubs themselves. A stub leaves the layout once it is inflated, so
     * the inflated view must be taken from inflate's return value, not from these fields.
     */
    @JvmField val suggestionMessageViewStub = suggestion_message_view_stub
    @JvmField val superEraseSwitchView = super_erase_switch_view
    @JvmField val superEraseTooltipViewStub = super_erase_tooltip_view_stub
    /**
     * toolMenu is bottomToolsView under another name.
     */
    @JvmField val toolMenu = bottom_tools_view
    @JvmField val toolSetup = tool_setup
    /**
     * toolbar, like saveCountView, is topAppBar itself.
     */
    @JvmField val toolbar = topAppBar
    @JvmField val turnOnSuperEraseViewStub = turn_on_super_erase_view_stub
    /**
     * velvaVelSwitch and superEraseSwitchView are the same super_erase_switch_view.
     */
    @JvmField val velvaVelSwitch = super_erase_switch_view
    /** The save button's counter of the saves left (the top bar's). */
    @JvmField val saveCountView = topAppBar
    /** The list of detected objects whose masks can be selected. */
    @JvmField val maskList = auto_ai_tool_view

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RemoveObjectBinding =
            EditorBindingFactory(activityOf(inflater), 5).createBinding() as RemoveObjectBinding
    }
}
