package repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.billing.PreviewConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Puts an erase made on the preview-sized image onto the full-size image: inside the mask the
 * erased pixels (scaled up) are used, outside it the full-size pixels stay. Without a mask or a
 * full-size image the erased image is the result.
 */
class MaskedBitmapContinuation(
    private val mask: Bitmap?,
    private val erased: Bitmap?,
    private val config: PreviewConfig,
    private val fullSize: Bitmap?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val erased = erased ?: return null
        val base = fullSize ?: return erased
        val mask = mask ?: return erased
        val width = base.width
        val height = base.height
        val scaledErased = Bitmap.createScaledBitmap(erased, width, height, true)
        val scaledMask = Bitmap.createScaledBitmap(mask, width, height, true)
        // The erased pixels are kept only where the mask is opaque.
        val patch = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val patchCanvas = Canvas(patch)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        patchCanvas.drawBitmap(scaledMask, 0f, 0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        patchCanvas.drawBitmap(scaledErased, 0f, 0f, paint)
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(patch, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        config.currentDimension = maxOf(width, height)
        return result
    }
}
