package app.brush

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import app.billing.BitmapEditor
import app.billing.SaveAsPngCoroutine
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Kotlin access to the background eraser's state and storage: the eraser's editor state is a Java
 * data class, and the bitmap editor's steps are Java coroutine bodies.
 */

/** Tags the retry of a failed save of the cut-out image. */
object ErrorEvent

/** Tags the retry of a failed preparation of the image for the background editor. */
object ProcessError

/** Tags the retry of a failed export of the finished image. */
object ExportError

/** A copy of this state with the named fields replaced. */
fun MainEditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    exportedImageUri: Uri? = this.exportedImageUri,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    availableSaveCount: Int? = this.availableSaveCount,
): MainEditorUiModel = MainEditorUiModel(
    editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode,
    saveImageResult, exportedImageUri, shouldShowSaveImagePopup, availableSaveCount,
)

/** Saves [bitmap] as a PNG file of the app's storage, off the main thread; its path, or null. */
suspend fun BitmapEditor.saveBitmap(bitmap: Bitmap): String? = withContext(Dispatchers.IO) {
    SaveAsPngCoroutine(this@saveBitmap, bitmap, "", null).invoke(this, null) as String?
}
