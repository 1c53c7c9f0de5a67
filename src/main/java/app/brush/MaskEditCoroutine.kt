package app.brush

import android.graphics.Bitmap
import background.SameBitmapCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class MaskEditCoroutine(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val bitmap: Bitmap,
    private val maskBitmap: Bitmap,
) {
    /**
     * Clears the mask and recycles the input bitmap on both paths.
     */
    suspend fun run() {
        val value = fragment.viewModelBackground.value
        // If the bitmap matches the background, there is nothing to export.
        val same = withContext(Dispatchers.Default, SameBitmapCheck(value, bitmap))
        if (same) {
            fragment.clearMask()
            bitmap.recycle()
            return
        }
        val viewModel = fragment.viewModel
        val result = withContext(Dispatchers.Default, MaskExportCoroutine(viewModel, maskBitmap))
        fragment.updateResult(result)
        fragment.clearMask()
        // Recycled only after updateResult. When launched for id 1, maskBitmap is this same
        // object.
        bitmap.recycle()
    }
}
