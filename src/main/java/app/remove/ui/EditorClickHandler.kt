/*
 * Turns an action code, fixed when the instance is built, into one popup button's reaction when
 * the instance is called as a no-argument function. The revert and back buttons log a Firebase
 * Analytics event tagged with the activity's session id, and some of them then act. The remaining
 * codes refresh the toolbar, clear a tooltip flag in the shared UI state, or reset the editor; any
 * code without its own branch, negative ones included, also resets the editor.
 */
package app.remove.ui

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class EditorClickHandler(private val activity: RemoveObjectActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        handleAction()
    }
    
    fun handleAction() {
        when (action) {
            0 -> {
                val sessionId = activity.sessionId
                Bundle()
                val bundle = Bundle()
                bundle.putString("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_REVERT_CLICK_REVERT", bundle)
                val viewModel = activity.viewModel
                // The reset job runs asynchronously in viewModelScope, so this branch returns
                // before it finishes, and the job is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { ResetEditorJob(viewModel).run() }
            }
            1 -> {
                val sessionId = activity.sessionId
                Bundle()
                val bundle = Bundle()
                bundle.putString("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_REVERT_CLICK_CANCEL", bundle)
            }
            2 -> {
                activity.refreshToolbarState()
            }
            3 -> {
                val sessionId = activity.sessionId
                Bundle()
                val bundle = Bundle()
                bundle.putString("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_BACK_CLICK_OK", bundle)
                activity.finish()
            }
            4 -> {
                val sessionId = activity.sessionId
                Bundle()
                val bundle = Bundle()
                bundle.putString("session_id", sessionId)
                Firebase.analytics.logEvent("POPUP_BACK_CLICK_CANCEL", bundle)
            }
            5 -> {
                val flow: MutableStateFlow<RemoveObjectUiModel> = activity.viewModel.mainState
                var value: RemoveObjectUiModel
                // Retry until the state is swapped atomically
                do {
                    // If another writer changes mainState between this read and the compareAndSet,
                    // the swap fails and the copy is rebuilt from the newer value, so only the
                    // tooltip flag changes and no other update is lost.
                    value = flow.value
                } while (!flow.compareAndSet(value, value.copy(shouldShowVelvaVelSettingTooltip = false)))
            }
            else -> {
                activity.viewModel.resetEditorState()
            }
        }
    }
}
