package app.brush

import android.graphics.Bitmap
import app.billing.MaskBitmapCoroutine
import app.billing.SaveImageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SaveResultJob(viewModel: RemoveBackgroundViewModel, maskBitmap: Bitmap) {
    // Without an editing bitmap, the job returns before resetting progress or touching mask state.
    val editingBitmap = viewModel.state.value.editingBitmap ?: return
    viewModel.resetProgress()
    // A null masked image ends the job with the error message and cleared mask state.
    val img = withContext(Dispatchers.Default) {
        MaskBitmapCoroutine(editingBitmap, maskBitmap)
    } ?: run {
        viewModel.clearMaskState()
        viewModel.showMessage(1400, ErrorEvent)
        return
    }
    val saveImageResult = withContext(Dispatchers.Default) {
        SaveImageCoroutine(
            viewModel.processor,
            img,
            Bitmap.CompressFormat.PNG,
        )
    }
    if (saveImageResult == null) {
        viewModel.showMessage(1400, ErrorEvent)
    } else {
        // The result and the popup flag are set in one update, so observers see them together.
        viewModel.state.update { oldState ->
            oldState.copy(
                saveImageResult = saveImageResult,
                shouldShowSaveImagePopup = true,
            )
        }
        viewModel.onImageSaved("remove_background")
    }
    // This cleanup runs whether or not the save succeeded.
    img.recycle()
    maskBitmap.recycle()
    viewModel.clearMaskState()
}
