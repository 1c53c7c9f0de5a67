package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The sky layer of the editor: the chosen sky picture stretched over the photo's box, with the
 * photo's foreground cut out of it by the sky mask (opaque mask pixels erase the sky), as the
 * saved image is composed.
 */
class SkyWizardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val bounds = RectF()

    /** The sky mask of the photo; without one the sky is not drawn at all. */
    var maskBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        scaleType = ScaleType.FIT_XY
    }

    override fun onDraw(canvas: Canvas) {
        val mask = maskBitmap ?: return
        if (drawable == null || width == 0 || height == 0) return
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        val layer = canvas.saveLayer(bounds, null)
        super.onDraw(canvas)
        canvas.drawBitmap(mask, null, bounds, maskPaint)
        canvas.restoreToCount(layer)
    }
}
