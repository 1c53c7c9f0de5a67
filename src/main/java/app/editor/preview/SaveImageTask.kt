/*
 * Shows loading, runs ProcessImageLambda on the IO dispatcher and hides loading again, then either
 * shows error 1400 or records the save and publishes it.
 */
package app.editor.preview

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Saves the edited image (ProcessImageLambda) and asks the screen for the "saved" popup; a failed
 * save shows the error dialog.
 */
class SaveImageTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val result = withContext(Dispatchers.IO, ProcessImageLambda(viewModel, null) as suspend CoroutineScope.() -> Any?) as SaveImageResult?
        viewModel.hideLoading()
        // Loading is already hidden here, so neither branch leaves the popup open.
        if (result == null) {
            viewModel.showError(1400, null)
            return
        }
        viewModel.countSave("editor_preview")
        Firebase.analytics.logEvent("PREVIEW_SAVE_IMAGE", Bundle())
        // The whole save state is replaced, so an earlier result never lingers beside the new one.
        viewModel.saveState.update { SaveUiState(result, true) }
    }
}
