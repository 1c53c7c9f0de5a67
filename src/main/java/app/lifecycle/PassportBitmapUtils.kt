package app.lifecycle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/**
 * Bitmap composition used by the passport maker, the layer editor and the video timeline.
 */
object PassportBitmapUtils {

    private fun filterPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * A width x height bitmap filled by source scaled to cover it and centred, the overflow cut
     * off (like ImageView's CENTER_CROP).
     */
    @JvmStatic
    fun scaleCenterCrop(source: Bitmap, width: Int, height: Int): Bitmap {
        val w = maxOf(1, width)
        val h = maxOf(1, height)
        val scale = maxOf(w.toFloat() / source.width, h.toFloat() / source.height)
        val scaledWidth = source.width * scale
        val scaledHeight = source.height * scale
        val left = (w - scaledWidth) / 2f
        val top = (h - scaledHeight) / 2f
        val result = Bitmap.createBitmap(w, h, source.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(
            source,
            null,
            RectF(left, top, left + scaledWidth, top + scaledHeight),
            filterPaint(),
        )
        return result
    }

    /**
     * Draws source onto canvas as the passport preview showed it: centred and fitted inside the
     * view's frame, then scaled and rotated about the frame's centre and translated, with the
     * frame stretched over the whole canvas. A transform read before layout (no size) uses the
     * canvas size as the frame.
     */
    @JvmStatic
    fun drawTransformedBitmap(source: Bitmap, canvas: Canvas, transform: NorviTraLayerTransformInfo) {
        val frameWidth = if (transform.width > 0f) transform.width else canvas.width.toFloat()
        val frameHeight = if (transform.height > 0f) transform.height else canvas.height.toFloat()
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            RectF(0f, 0f, frameWidth, frameHeight),
            Matrix.ScaleToFit.CENTER,
        )
        val cx = frameWidth / 2f
        val cy = frameHeight / 2f
        matrix.postScale(transform.scale, transform.scale, cx, cy)
        matrix.postRotate(transform.rotation, cx, cy)
        matrix.postTranslate(transform.translationX, transform.translationY)
        matrix.postScale(canvas.width / frameWidth, canvas.height / frameHeight)
        canvas.drawBitmap(source, matrix, filterPaint())
    }

    /**
     * Keeps filtered only where mask has alpha: a bitmap the size of mask with filtered stretched
     * into bounds (the whole bitmap when null) and then cut by mask's alpha. Used after a GPU
     * filter, which loses the layer's transparency. Null when either bitmap is unusable.
     */
    @JvmStatic
    fun maskBitmapInBounds(filtered: Bitmap?, mask: Bitmap?, bounds: Rect?): Bitmap? {
        if (filtered == null || mask == null || filtered.isRecycled || mask.isRecycled) return null
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val target = bounds ?: Rect(0, 0, mask.width, mask.height)
        canvas.drawBitmap(filtered, null, target, filterPaint())
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        canvas.drawBitmap(mask, 0f, 0f, maskPaint)
        return result
    }

    /**
     * The union of two masks, sized like first: each pixel takes the lighter of the two (for
     * white-on-black and for alpha masks alike). second is stretched to first's size.
     */
    @JvmStatic
    fun mergeMasks(first: Bitmap, second: Bitmap?): Bitmap {
        val result = first.copy(Bitmap.Config.ARGB_8888, true)
        if (second == null || second.isRecycled) return result
        val paint = filterPaint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN) }
        Canvas(result).drawBitmap(second, null, Rect(0, 0, result.width, result.height), paint)
        return result
    }
}
