/*
 * Draws a white rectangular outline inset from the view's edges, with a filled dot on each corner
 * and, when handles are enabled, a short filled bar at the middle of each side. The inset, called
 * spacing, comes from styled attributes in init, is never allowed below the dot radius, and is
 * turned into drawingRect on every setSpacing call and every layout pass. Because init already
 * calls setSpacing, drawingRect exists before the first draw, but it only has the real size once
 * onLayout recomputes it, since width and height are zero during construction.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.startup.StyleableAttrs
import utils.BitmapUtils
import kotlin.math.max

class SnapBoundaryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val strokePaint: Paint
    private val dotPaint: Paint
    private val handlePaint: Paint
    private var strokeWidth = BitmapUtils.dpToPx(context, 1.5f)
    private var dotRadius = BitmapUtils.dpToPx(context, 4f)
    /**
     * Starts equal to dotRadius. setSpacing keeps it at least dotRadius, so a corner dot centred
     * on the inset corner never reaches past the view's edge.
     */
    private var spacing: Float = dotRadius
    private val handleLength = BitmapUtils.dpToPx(context, 16f)
    private val handleThickness = BitmapUtils.dpToPx(context, 3f)
    private var handlesVisible = true
    private lateinit var drawingRect: RectF

    init {
        // Attribute indices: 0 stroke width, 2 dot radius, 3 spacing, 4 handle visibility
        context.obtainStyledAttributes(attrs, StyleableAttrs.SnapBoundaryView, 0, 0).apply {
            try {
                handlesVisible = getBoolean(4, true)
                strokeWidth = getDimension(0, strokeWidth)
                // The order matters: the spacing set on the next line uses the old default radius,
                // and only then does dotRadius take the attribute value. The final setSpacing
                // clamps the attribute spacing, or the current spacing if the attribute is absent,
                // against the new radius. For example, with a default radius of 4dp, an attribute
                // radius of 6dp and no spacing attribute, spacing stays 4dp and then becomes
                // max(6dp, 4dp) = 6dp.
                val radius = getDimension(2, dotRadius)
                setSpacing(dotRadius)
                dotRadius = radius
                setSpacing(getDimension(3, spacing))
            } finally {
                recycle()
            }
        }
        strokePaint = Paint().apply {
            color = Color.WHITE
            // Qualified because inside apply a plain strokeWidth would refer to the Paint's own
            // property.
            strokeWidth = this@SnapBoundaryView.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        dotPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        handlePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokePaint.strokeWidth = this@SnapBoundaryView.strokeWidth
        canvas.drawRect(drawingRect, strokePaint)
        val rect = drawingRect
        canvas.drawCircle(rect.left, rect.top, dotRadius, dotPaint)
        canvas.drawCircle(rect.right, rect.top, dotRadius, dotPaint)
        canvas.drawCircle(rect.left, rect.bottom, dotRadius, dotPaint)
        canvas.drawCircle(rect.right, rect.bottom, dotRadius, dotPaint)
        if (handlesVisible) {
            // The top and bottom bars are handleLength wide and handleThickness tall. The left and
            // right calls swap the two, giving vertical bars.
            drawHandle(
                canvas,
                PointF((rect.left + rect.right) / 2, rect.top),
                handleLength,
                handleThickness
            )
            drawHandle(
                canvas,
                PointF((rect.left + rect.right) / 2, rect.bottom),
                handleLength,
                handleThickness
            )
            drawHandle(
                canvas,
                PointF(rect.left, (rect.top + rect.bottom) / 2),
                handleThickness,
                handleLength
            )
            drawHandle(
                canvas,
                PointF(rect.right, (rect.top + rect.bottom) / 2),
                handleThickness,
                handleLength
            )
        }
    }

    /**
     * Centres a width × height rectangle on center. For example, center (100, 10), width 16 and
     * height 3 give the rectangle (92, 8.5, 108, 11.5).
     */
    private fun drawHandle(canvas: Canvas, center: PointF, width: Float, height: Float) {
        val x = center.x
        val y = center.y
        val halfW = width / 2
        val halfH = height / 2
        val handleRect = RectF(x - halfW, y - halfH, x + halfW, y + halfH)
        canvas.drawRect(handleRect, handlePaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDrawingRect()
    }

    /**
     * Insets the view's bounds by spacing on all four sides. For example, a 200×100 view with
     * spacing 6 gives (6, 6, 194, 94).
     */
    private fun updateDrawingRect() {
        drawingRect = RectF(
            spacing, spacing,
            width - spacing, height - spacing
        )
    }

    fun setSpacing(spacing: Float) {
        this.spacing = max(dotRadius, spacing)
        updateDrawingRect()
    }

    fun getSpacing(): Float = spacing
}
