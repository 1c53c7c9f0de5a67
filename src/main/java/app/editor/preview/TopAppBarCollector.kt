/*
 * Copies undo, redo, save button and save count values from topBarState onto the top app bar each
 * time the state emits.
 */
package app.editor.preview

import androidx.core.view.isVisible
import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * Collects top bar state changes from the ViewModel.
 */
class TopAppBarCollector(private val activity: EditorPreviewActivity) {

    suspend fun collect() {
        activity.viewModel.topBarState.collect { state ->
            activity.binding.topAppBar.setUndoButtonEnabled(state.isUndoAvailable)
            activity.binding.topAppBar.setRedoButtonEnabled(state.isRedoAvailable)
            activity.binding.topAppBar.setSaveButtonState(state.saveButtonState)
            activity.binding.topAppBar.setSaveCount(state.saveCount)
            // The preview button is tied to undo availability, so it appears only once at least
            // one edit can be undone.
            activity.binding.btnPreview.isVisible = state.isUndoAvailable
        }
    }
}
