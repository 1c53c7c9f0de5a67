/*
 * Loads the editing image and its mask at the same time from their file paths, then writes both
 * bitmaps into the editor state in a single update, along with the crop rect and both paths. The
 * state changes only when both loads return non-null; otherwise it is left untouched.
 */
package app.remove.editor

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.remove.process.processFile

class MergeMaskBitmapsTask(
    private val viewModel: RemoveBgEditorViewModel,
    private val initialPath: String,
    private val maskPath: String,
    private val cropRect: Rect
) {
    suspend fun CoroutineScope.run() {
        // Both loads start before either is awaited, so they run in parallel within the caller's
        // scope.
        val combinedDeferredBitmap = async {
            viewModel.editorConfig.processFile(filePath = initialPath)
        }
        val finalMaskDeferredBitmap = async {
            viewModel.editorConfig.processFile(filePath = maskPath)
        }
        val initialBitmapResult = combinedDeferredBitmap.await()
        val finalMaskBitmap = finalMaskDeferredBitmap.await()
        initialBitmapResult?.let { initialBitmap ->
            finalMaskBitmap?.let { maskBitmap ->
                viewModel.editorState.update {
                    it.copy(
                        editingBitmap = initialBitmap,
                        maskBitmap = maskBitmap,
                        cropRect = cropRect,
                        editingBitmapPath = initialPath,
                        maskBitmapPath = maskPath
                    )
                }
            }
        }
    }
}
