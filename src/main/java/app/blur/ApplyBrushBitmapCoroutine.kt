package app.blur

import android.graphics.Bitmap
import ho.o0_2
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.customview.BrushImageView

class ApplyBrushBitmapCoroutine(
    private val brushView: BrushImageView,
    private val onResult: (Bitmap?) -> Unit
) {
    suspend fun run() {
        val source = brushView.sourceBitmap
        // Without a source bitmap, the callback receives null and no context switch happens.
        if (source == null) {
            onResult(null)
            return
        }
        // The crop runs on dispatcher o0_2.c rather than the caller's context.
        withContext(o0_2.c) {
            CropToViewLambda(source, brushView, onResult)()
        }
    }
}
