/*
 * Runs as a suspend lambda that receives a scope. The masking and the encoding both run on
 * Dispatchers.Default, while the state updates happen on the caller's context. Progress is reset
 * before the work starts, and the mask state is cleared at the end, including when masking fails.
 */
package app.brush

import android.graphics.Bitmap
import app.billing.MaskBitmapCoroutine
import app.billing.SaveImageCoroutine
import ixvelio.app.remove.data.SaveImageResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Cuts the editing image with [maskBitmap] and saves the result to the gallery as PNG; the state
 * then carries the save result and asks for the saved-image popup. Both bitmaps are recycled.
 */
class SaveResultJob(
    private val viewModel: RemoveBackgroundViewModel,
    private val maskBitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RemoveBackgroundViewModel, maskBitmap: Bitmap, continuation: Continuation<*>?) :
        this(viewModel, maskBitmap)

    override suspend fun invoke(scope: CoroutineScope) {
    // Without an editing bitmap the job returns before resetting progress, leaving maskBitmap and
    // the mask state untouched.
    val editingBitmap = viewModel.state.value.editingBitmap ?: return
    viewModel.resetProgress()
    val img = withContext(Dispatchers.Default) {
        MaskBitmapCoroutine(editingBitmap, maskBitmap, null).invoke(this, null) as Bitmap?
    } ?: run {
        // When masking yields null, an error message is shown and the job ends, so the save step
        // and the recycling below are skipped.
        viewModel.clearMaskState()
        viewModel.showMessage(1400, ErrorEvent)
        return
    }
    val saveImageResult = withContext(Dispatchers.Default) {
        SaveImageCoroutine(
            viewModel.processor,
            img,
            Bitmap.CompressFormat.PNG,
            null,
        ).invoke(this, null) as SaveImageResult?
    }
    // A failed save reports the same error but still falls through to recycling, unlike a masking
    // failure.
    if (saveImageResult == null) {
        viewModel.showMessage(1400, ErrorEvent)
    } else {
        viewModel.state.update { oldState ->
            oldState.copy(
                saveImageResult = saveImageResult,
                shouldShowSaveImagePopup = true,
            )
        }
        // Only a successful save is counted.
        viewModel.countSave("remove_background")
    }
    img.recycle()
    maskBitmap.recycle()
    viewModel.clearMaskState()
}
}
