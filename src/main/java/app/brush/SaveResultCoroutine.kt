/*
 * Combines the editing bitmap with a given bitmap on a background dispatcher and saves the result.
 * It then writes the saved path into the view model's errorText flow.
 */
package app.brush

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.billing.BitmapEditor
import app.billing.MaskBitmapCoroutine

class SaveResultCoroutine(
    private val viewModel: RemoveBackgroundViewModel,
    private val bitmap: Bitmap,
) {
    suspend fun run() {
        // Without an editing bitmap, nothing is combined and progress is not reset.
        val result = viewModel.state.value.editingBitmap ?: return
        RemoveBackgroundViewModel.resetProgress(viewModel)
        val task = withContext(Dispatchers.Default) { MaskBitmapCoroutine(result, bitmap, null).invoke(this, null) as Bitmap? }
        if (task == null) {
            RemoveBackgroundViewModel.clearMaskState(viewModel)
            viewModel.showError(1400, ProcessError)
            return
        }
        val path = viewModel.processor.saveBitmap(task)
        // The path is written even when saving returns null.
        viewModel.errorText.update { path }
        bitmap.recycle()
        task.recycle()
        RemoveBackgroundViewModel.clearMaskState(viewModel)
    }
}
