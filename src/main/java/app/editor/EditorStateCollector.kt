/*
 * Passes each UI state from the activity's view model to handleUiState. collectLatest cancels a
 * handler that is still running when a newer state arrives.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorStateCollector(

    private val editorActivity: LayerEditorActivity,

    ) {


    suspend fun run() {
        editorActivity.viewModel().uiState.collectLatest { state ->
            editorActivity.handleUiState(uiState = state)
        }
    }
}
