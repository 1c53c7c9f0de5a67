/*
 * Combines the editing bitmap with a given bitmap on a background dispatcher and saves the result
 * to a file. It then stores the file URI in editor state with the save popup flag set.
 */
package app.brush

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.billing.BitmapEditor
import app.billing.MaskBitmapCoroutine
import java.io.File

class SaveBitmapToFileTask(
    private val viewModel: RemoveBackgroundViewModel,
    private val bitmap: Bitmap,
) {
    suspend fun run() {
        // Without an editing bitmap, the task returns before resetting progress.
        val result = viewModel.state.value.editingBitmap ?: return
        RemoveBackgroundViewModel.resetProgress(viewModel)
        val task = withContext(Dispatchers.Default) { MaskBitmapCoroutine(result, bitmap, null).invoke(this, null) as Bitmap? }
        if (task == null) {
            RemoveBackgroundViewModel.clearMaskState(viewModel)
            // A failed combine and a failed save both report error 1400 with ExportError.
            viewModel.showError(1400, ExportError)
            return
        }
        val path = viewModel.processor.saveBitmap(task)
        val uri = if (path != null) Uri.fromFile(File(path)) else null
        if (uri == null) {
            viewModel.showError(1400, ExportError)
        } else {
            viewModel.state.update {
                it.copy(
                    exportedImageUri = uri,
                    shouldShowSaveImagePopup = true,
                )
            }
        }
        // Both bitmaps are recycled here, so the caller must not reuse the one it passed in.
        task.recycle()
        bitmap.recycle()
        RemoveBackgroundViewModel.clearMaskState(viewModel)
    }
}
