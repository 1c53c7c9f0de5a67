/*
 * Exports the edited image. It shows loading, gathers mask URLs from the undo history, and
 * composes the masked image on the IO dispatcher. It then publishes either ExportDone with the
 * Uri, or clears loading and reports error 1400 with a retry.
 */
package app.remove.ui

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ComposeMaskedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import state.ExportDone
import state.Loading

class ProcessRemovalJob(
    private val viewModel: RemoveObjectViewModel,
    private val target: ImageQuality,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        viewModel.setScreenState(Loading(true))

        // The bitmap is read once here, so later changes to bitmapFlow do not affect this export.
        val currentBitmap = viewModel.bitmapFlow.value
        // Newest entries first, one per mask key and mode
        val masks = viewModel.selectionStore.undoStack.toList().reversed()
            .distinctBy { Pair(it.maskKey, it.isManual) }
            .map { it.maskUrl ?: "" }

        val uri: Uri? = withContext(Dispatchers.IO) {
            ComposeMaskedImage(
                viewModel.imageSource,
                currentBitmap,
                masks,
                target,
                bitmap,
                null
            ).invokeSuspend(Unit) as Uri?
        }

        if (uri != null) {
            viewModel.setScreenState(ExportDone(uri))
        } else {
            viewModel.setScreenState(Loading(false))
            // The retry launches a new job in the view model's scope with the same target and
            // bitmap, so it does not depend on the caller's coroutine.
            viewModel.handleError(1400, { viewModel.viewModelScope.launch { ProcessRemovalJob(viewModel, target, bitmap).run() } })
        }
    }
}
