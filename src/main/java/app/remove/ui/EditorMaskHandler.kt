/*
 * Reacts to two-argument callbacks from the editor's brush slider and from object or mask
 * selection, with the branch chosen by a kind code fixed at construction. Kind 0 shows or hides
 * the size slider and passes the chosen size to the pad view's brush. Kind 2 forwards a selection
 * list to the pad view. Kind 1 and every other code go through onMaskToggled, which logs a select
 * or deselect event and then updates either the drawing view (kind 1) or the mask list.
 */
package app.remove.ui

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.editor.brushview.SnapDrawingView

class EditorMaskHandler(private val activity: RemoveObjectActivity, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Arguments are cast unchecked: kind 0 expects a Boolean and a Number, and any
                // other types throw ClassCastException.
                val booleanValue = p1 as Boolean
                val intValue = (p2 as Number).toInt()
                if (booleanValue) {
                    // 0 is View.VISIBLE and 8 below is View.GONE; while visible, the slider
                    // preview is laid out as a square whose side is the chosen size in pixels.
                    activity.binding.sliderView.setVisibility(0)
                    val layoutParams = activity.binding.sliderView.getLayoutParams()
                    layoutParams.width = intValue
                    layoutParams.height = intValue
                    activity.binding.sliderView.setLayoutParams(layoutParams)
                    activity.binding.sliderView.invalidate()
                    val padView = activity.binding.padView
                    val size = intValue.toFloat()
                    // The pad view keeps the raw size, while the brush controller gets the
                    // zoom-adjusted width computed below.
                    padView.brushSize = size
                    val engine = padView.engine
                    // Brush size is divided by the engine's real zoom and then halved; for
                    // example, size 40 at zoom 2 gives a stroke width of 10.
                    val strokeWidth = size / engine.realZoom / 2
                    padView.brushController.brushSize = strokeWidth
                    val sessionId = activity.sessionId
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_BRUSH_CLICK_SLIDER", bundle)
                } else {
                    activity.binding.sliderView.setVisibility(8)
                }
            }
            1 -> {
                onMaskToggled(p1 as String, p2 as Boolean)
            }
            2 -> {
                val list = p1 as List<*>
                val booleanValue = p2 as Boolean
                activity.binding.padView.updateSelection(list, booleanValue)
                activity.refreshToolbarState()
            }
            else -> {
                onMaskToggled(p1 as String, p2 as Boolean)
            }
        }
    }
    
    /**
     * maskId must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise, before any event is logged or any state changes.
     */
    fun onMaskToggled(maskId: String, selected: Boolean) {
        when (kind) {
            // Kind 1 flips the id's membership in the drawing view's selected set whatever
            // selected says; the flag only picks which event is logged. For example, an id already
            // in the set is removed even when selected is true.
            1 -> {
                if (selected) {
                    val sessionId = activity.sessionId
                    val parsed = Integer.parseInt(maskId)
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("mask_id", parsed)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val parsed = Integer.parseInt(maskId)
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("mask_id", parsed)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT", bundle)
                }
                val padView = activity.binding.padView
                val drawingView = padView.binding.drawingView as SnapDrawingView
                val selectedIds = drawingView.selectedIds
                if (selectedIds.contains(maskId)) {
                    selectedIds.remove(maskId)
                } else {
                    selectedIds.add(maskId)
                }
                // The drawing view is redrawn with the new set before the activity refreshes its
                // mask state.
                drawingView.invalidate()
                activity.refreshMaskState()
            }
            else -> {
                if (selected) {
                    val sessionId = activity.sessionId
                    val parsed = Integer.parseInt(maskId)
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("mask_id", parsed)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT_MASK", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val parsed = Integer.parseInt(maskId)
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    bundle.putInt("mask_id", parsed)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT_MASK", bundle)
                }
                // Other kinds push the change to the mask list instead and then reset the editor
                // state; the drawing view's selected set is not touched here.
                activity.binding.maskList.setMaskSelected(listOf(maskId), selected)
                activity.refreshMaskState()
                activity.viewModel.resetEditorState()
            }
        }
    }
}
