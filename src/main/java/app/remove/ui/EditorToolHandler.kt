/*
 * Handles one-argument callbacks from the editor's tool controls, with the branch chosen by an
 * action code fixed at construction. The branches switch the brush type and restore mode, switch
 * between lasso and brush, or set the VelvaVel switch and open its unlock dialog. Any other code
 * either launches a premium check or opens a RefreshFragment, whose result re-enters this class
 * through action 2.
 */
package app.remove.ui

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.brush2.BrushType
import kotlinx.coroutines.launch
import paywall.RefreshFragment
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.editor.brushview.SnapDrawingView
import app.lifecycle.AppPrefs

class EditorToolHandler(private val activity: RemoveObjectActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (action) {
            0 -> {
                val brushType = o as BrushType
                val padView = activity.binding.padView
                val brushController = padView.brushController
                brushController.brushType = brushType
                // Restore mode is on only for BrushType.RESTORE; any other type turns it off.
                val restoreMode = brushType == BrushType.RESTORE
                (padView.binding.drawingView as SnapDrawingView).setRestoreMode(restoreMode)
            }
            1 -> {
                val intValue = (o as Number).toInt()
                // Mode 2 clears the selection, the last path and the drawing before logging. Mode
                // 1 logs the lasso event, and every other value, 2 included, logs the brush event.
                if (intValue == 2) {
                    val drawingView = activity.binding.padView.binding.drawingView as SnapDrawingView
                    drawingView.selectedIds.clear()
                    drawingView.lastPath = null
                    drawingView.resetState()
                    drawingView.invalidate()
                    activity.binding.padView.resetDrawing()
                }
                if (intValue == 1) {
                    val sessionId = activity.sessionId
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_CLICK_LASSO", bundle)
                } else {
                    val sessionId = activity.sessionId
                    Bundle()
                    val bundle = Bundle()
                    bundle.putString("session_id", sessionId)
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_CLICK_BRUSH", bundle)
                }
            }
            2 -> {
                val booleanValue = o as Boolean
                activity.binding.velvaVelSwitch.setVelvaVelChecked(booleanValue)
                // The unlock dialog opens only when the switch is turned on; turning it off just
                // updates the switch.
                if (booleanValue) {
                    val supportFragmentManager = activity.supportFragmentManager
                    VelvaVelUnlockDialogFragment().show(supportFragmentManager, null)
                }
            }
            else -> {
                // The cast only checks that the argument is a View and throws ClassCastException
                // otherwise; the view itself is not used.
                o as View
                if (AppPrefs.checkAndRunFallback()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch { CheckPremiumJob(viewModel).run() }
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    val velvaVelHandler = EditorToolHandler(activity, 2)
                    val dialog = RefreshFragment()
                    // The listener is registered before the dialog is shown and is tied to the
                    // activity's lifecycle. Any result under this key turns the switch on and
                    // opens the unlock dialog, whatever the result bundle holds.
                    supportFragmentManager.setFragmentResultListener("premium_result", activity) { _, _ ->
                        velvaVelHandler.invoke(true)
                    }
                    dialog.show(supportFragmentManager, null)
                }
            }
        }
    }
}
