/*
 * Shows the saved-image dialog once per save: when saveState asks for the popup it opens the
 * dialog for the saved URI, then clears the request flag.
 */
package app.editor.preview

import callback.SavedImageCallback
import dialog.showSavedImageDialog
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * Collects save state changes from the ViewModel.
 */
class SaveDoneCollector(private val activity: EditorPreviewActivity) {

    suspend fun collect() {
        activity.viewModel.saveState.collect { state ->
            if (state.showSaveDonePopup) {
                showSavedImageDialog(
                    activity = activity,
                    uri = state.saveResult,
                    listener = SavedImageCallback(
                        activity,
                        25
                    )
                )
                // Resetting showSaveDonePopup means the next emission skips the dialog, so the
                // same save does not reopen it.
                activity.viewModel.saveState.update { it.copy(showSaveDonePopup = false) }
            }
        }
    }
}
