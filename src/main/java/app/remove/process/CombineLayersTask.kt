/*
 * Decodes an input image and its mask in parallel through the UI handler, then hands both to the
 * view model together with the crop rect and the preserve-alpha flag. Nothing is set if either
 * decode returns null.
 */
package app.remove.process

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CombineLayersTask(
    private val viewModel: RemoveBackgroundViewModel,
    private val inputPath: String,
    private val maskPath: String,
    private val cropRect: Rect,
    private val preserveAlpha: Boolean
) {
    suspend fun CoroutineScope.run() {
        val combinedDeferredBitmap = async {
            viewModel.uiHandler.processFile(filePath = inputPath)
        }
        val finalMaskDeferredBitmap = async {
            viewModel.uiHandler.processFile(filePath = maskPath)
        }
        val initialBitmap = combinedDeferredBitmap.await()
        val finalMaskBitmap = finalMaskDeferredBitmap.await()
        // preserveAlpha is passed on as isAddCutout, so the view model decides how the cutout is
        // added.
        initialBitmap?.let {
            finalMaskBitmap?.let { bitmap ->
                viewModel.setBitmaps(
                    initialBitmap = it,
                    initialBitmapPath = inputPath,
                    maskBitmap = bitmap,
                    maskBitmapPath = maskPath,
                    cropRect = cropRect,
                    isAddCutout = preserveAlpha
                )
            }
        }
    }
}
