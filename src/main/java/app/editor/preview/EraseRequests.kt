package app.editor.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import app.billing.BitmapSaver
import app.billing.ImageProcessingDeps
import app.remove.ui.ImageQuality
import extensions.decodeBitmap
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.coroutineScope
import model.EraseResult
import repository.EraseObjectRequest
import java.io.File

/**
 * Sends one erase request (see EraseObjectRequest): the text or wire mask of the session, or a
 * brushed mask and selected objects.
 */
suspend fun ImageProcessingDeps.eraseObjects(
    sessionId: String,
    maskBase: Bitmap?,
    maskBrush: Bitmap?,
    imageId: String?,
    textMask: String?,
    wireMask: String?,
    invokeSd: Boolean,
    originalSessionId: String,
    detectedObjects: List<Any?>,
    selectedObjects: List<Any?>,
    maskIds: List<Any?>,
    removedObjects: List<Any?>,
): CustomResult<EraseResult> = EraseObjectRequest(
    sessionId, maskBase, this, imageId, maskBrush, textMask, wireMask, invokeSd, originalSessionId,
    detectedObjects, selectedObjects, maskIds, removedObjects, null,
).let { request -> coroutineScope { request.invoke(this) } }

/**
 * Stores an erased image as the next editing image, at most quality.maxSize on its longer side.
 * Where masks (the areas the erase changed, as image text or paths) are given and a source image
 * is known, only those areas are taken from the erased image.
 */
fun ImageProcessingDeps.composeMaskedImage(
    erased: Bitmap?,
    masks: List<String>,
    quality: ImageQuality,
    source: Bitmap?,
): Uri? {
    val image = erased ?: return null
    var result = image
    if (source != null) {
        val maskBitmaps = masks.mapNotNull { decodeBitmap(it) }
        if (maskBitmaps.isNotEmpty()) {
            val width = source.width
            val height = source.height
            val patch = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(patch)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            maskBitmaps.forEach { canvas.drawBitmap(Bitmap.createScaledBitmap(it, width, height, true), 0f, 0f, paint) }
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(Bitmap.createScaledBitmap(image, width, height, true), 0f, 0f, paint)
            result = source.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(result).drawBitmap(patch, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
    }
    val longest = maxOf(result.width, result.height)
    if (longest > quality.maxSize) {
        result = BitmapSaver.resizeToMax(result, quality.maxSize)
    }
    val file = processor.newTempFile()
    val path = BitmapSaver.saveBitmapToFile(result, file.path, Bitmap.CompressFormat.JPEG) ?: return null
    return Uri.fromFile(File(path))
}
