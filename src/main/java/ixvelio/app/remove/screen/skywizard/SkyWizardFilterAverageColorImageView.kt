package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo layer of the editor: the photo, tinted with [averageColor] (the sky's average colour)
 * in OVERLAY mode at [colorAlpha] (0 to 1), as the saved image is tinted. The screen sets both
 * fields and then invalidates.
 */
class SkyWizardFilterAverageColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    @JvmField
    var averageColor: Int? = null

    @JvmField
    var colorAlpha: Float = 0.5f

    /** While true only the photo is drawn, as in the compare preview. */
    var showTint: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
    }
    private val bounds = RectF()

    init {
        scaleType = ScaleType.FIT_XY
    }

    override fun onDraw(canvas: Canvas) {
        val color = averageColor
        if (color == null || !showTint || drawable == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        val layer = canvas.saveLayer(bounds, null)
        super.onDraw(canvas)
        tintPaint.color = color
        tintPaint.alpha = (colorAlpha.coerceIn(0f, 1f) * 255).toInt()
        canvas.drawRect(bounds, tintPaint)
        canvas.restoreToCount(layer)
    }
}
