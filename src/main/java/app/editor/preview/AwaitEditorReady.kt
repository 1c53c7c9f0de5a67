/*
 * Waits for the view model's init job, if one is set, then passes the pick state to the activity's
 * handler.
 */
package app.editor.preview

import ixvelio.app.remove.screen.preview.EditorPreviewActivity
import state.ProcessPickState

class AwaitEditorReady(
    private val activity: EditorPreviewActivity,
    private val stateHolder: ProcessPickState
) {
    suspend fun run() {
        activity.viewModel.initJob?.join()
        activity.handleProcessPick(stateHolder)
    }
}
