/*
 * Saves the result of a crop edit and publishes its file path through loadingState. When the crop
 * rectangle or the original path is missing, the given bitmap is saved as it is. Otherwise the
 * original is reloaded through the processor and combined with the bitmap and crop rectangle on
 * Dispatchers.Default, and that composite is saved. Each return recycles the bitmaps held at that
 * point and clears the mask state.
 */
package app.brush

import android.graphics.Bitmap
import app.billing.BitmapMaskComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun BitmapCacheJob(viewModel: RemoveBackgroundViewModel, sourceBitmap: Bitmap) {
    viewModel.resetProgress()
    val cropRect = viewModel.state.value.cropRect
    val path = viewModel.originalPath
    if (cropRect == null || path == null) {
        val outputPath = viewModel.processor.saveBitmap(sourceBitmap)
        viewModel.loadingState.update { outputPath }
        sourceBitmap.recycle()
        viewModel.clearMaskState()
        return
    }

    // A null reload ends the job without saving anything, so loadingState keeps its previous
    // value.
    val fullBitmap: Bitmap? = viewModel.processor.processFile(path) as Bitmap?
    if (fullBitmap == null) {
        sourceBitmap.recycle()
        viewModel.clearMaskState()
        return
    }
    val img: Bitmap = withContext(Dispatchers.Default) {
        BitmapMaskComposer(fullBitmap, sourceBitmap, cropRect, null).invoke(this, null) as Bitmap?
    } ?: run {
        fullBitmap.recycle()
        sourceBitmap.recycle()
        viewModel.clearMaskState()
        return
    }
    val pathPicture = viewModel.processor.saveBitmap(img)

    viewModel.loadingState.update { pathPicture }
    img.recycle()
    fullBitmap.recycle()
    sourceBitmap.recycle()
    viewModel.clearMaskState()
}
