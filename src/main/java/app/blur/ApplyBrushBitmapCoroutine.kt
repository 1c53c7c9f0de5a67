/*
 * Passes the brush view's source bitmap to CropToViewLambda, which receives onResult, on the IO
 * dispatcher. With no source bitmap, onResult gets null at once on the caller's context.
 */
package app.blur

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.customview.BrushImageView

class ApplyBrushBitmapCoroutine(
    private val brushView: BrushImageView,
    private val onResult: (Bitmap?) -> Unit
) {
    suspend fun run() {
        val source = brushView.sourceBitmap
        if (source == null) {
            onResult(null)
            return
        }
        // The crop runs on dispatcher Dispatchers.IO rather than the caller's context.
        withContext(Dispatchers.IO) {
            CropToViewLambda(source, brushView, onResult, null).invoke(this, null)
        }
    }
}
