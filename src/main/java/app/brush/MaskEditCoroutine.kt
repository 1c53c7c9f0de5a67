/*
 * Compares a bitmap from the editor with the mask already in state. When they differ, it exports
 * the mask on a background dispatcher and passes the result to the fragment.
 */
package app.brush

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class MaskEditCoroutine(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val bitmap: Bitmap,
    private val maskBitmap: Bitmap,
) {
    suspend fun run() {
        val value = fragment.viewModel.state.value.maskBitmap
        // If the bitmap matches the mask the editor holds, there is nothing to export.
        val same = withContext(Dispatchers.Default) { value != null && value.sameAs(bitmap) }
        if (same) {
            fragment.clearMask()
            // Both paths clear the mask and recycle the bitmap, so it must not be used after run
            // returns.
            bitmap.recycle()
            return
        }
        val viewModel = fragment.viewModel
        val result = withContext(Dispatchers.Default) { MaskExportCoroutine(viewModel, maskBitmap, null).invoke(this, null) as Pair<String?, String?> }
        fragment.updateResult(result)
        fragment.clearMask()
        bitmap.recycle()
    }
}
