package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.brush.saveBitmap
import app.cutout.CutoutState
import ixvelio.app.remove.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Crops the picture and its mask (the crop view model's bitmapPath and maskPath) to [cropRect],
 * given in the picture's pixels, and saves both crops. The crop state shows the processing popup
 * meanwhile and then carries both crops, their files and the rectangle; a failure clears the
 * popup and reports the error.
 */
class CropProcessor(
    private val cropRect: Rect?,
    private val viewModel: CropViewModel,
) : suspend (CoroutineScope) -> Unit {

    constructor(cropRect: Rect?, viewModel: CropViewModel, continuation: Continuation<*>?) : this(cropRect, viewModel)

    @Suppress("UNCHECKED_CAST")
    private val state: MutableStateFlow<CropUiModel>
        get() = viewModel.uiState as MutableStateFlow<CropUiModel>

    override suspend fun invoke(scope: CoroutineScope) {
        val rect = cropRect ?: return
        val bitmapPath = viewModel.bitmapPath ?: return
        val maskPath = viewModel.maskPath ?: return
        state.update { withProgress(it, CutoutState(R.string.popup_loading_processing_remove_background)) }
        val editor = viewModel.savedState
        val result = withContext(Dispatchers.Default) {
            val bitmap = editor.processFile(bitmapPath) as Bitmap? ?: return@withContext null
            val mask = editor.processFile(maskPath) as Bitmap? ?: return@withContext null
            val croppedBitmap = crop(bitmap, rect, bitmap) ?: return@withContext null
            val croppedMask = crop(mask, rect, bitmap) ?: return@withContext null
            val croppedPath = editor.saveBitmap(croppedBitmap) ?: return@withContext null
            val croppedMaskPath = editor.saveBitmap(croppedMask) ?: return@withContext null
            Cropped(croppedBitmap, croppedMask, croppedPath, croppedMaskPath)
        }
        if (result == null) {
            state.update { withProgress(it, null) }
            viewModel.showError(1400, null)
            return
        }
        state.update {
            CropUiModel.copy(
                it, null, result.bitmap, result.mask, rect, result.bitmapPath, result.maskPath, null, 1,
            )
        }
    }

    private fun withProgress(model: CropUiModel, progress: CutoutState?): CropUiModel =
        CropUiModel.copy(model, null, null, null, null, null, null, progress, 0x3f)

    /**
     * [rect] is in [reference]'s pixels; a source of another size (a mask at another resolution)
     * gets the rectangle scaled to its own size. The rectangle is kept within the source.
     */
    private fun crop(source: Bitmap, rect: Rect, reference: Bitmap): Bitmap? {
        val sx = source.width.toFloat() / reference.width
        val sy = source.height.toFloat() / reference.height
        val left = (rect.left * sx).toInt().coerceIn(0, source.width - 1)
        val top = (rect.top * sy).toInt().coerceIn(0, source.height - 1)
        val right = (rect.right * sx).toInt().coerceIn(left + 1, source.width)
        val bottom = (rect.bottom * sy).toInt().coerceIn(top + 1, source.height)
        return try {
            Bitmap.createBitmap(source, left, top, right - left, bottom - top)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private class Cropped(val bitmap: Bitmap, val mask: Bitmap, val bitmapPath: String, val maskPath: String)
}
