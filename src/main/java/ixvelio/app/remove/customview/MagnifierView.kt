/*
 * Shows a window onto another view around a chosen point. The source view is drawn shifted so that
 * point lands at this view's centre, clipped to a rounded rectangle, and an optional filled and
 * outlined circle is drawn over the centre. The caller sets sourceView, the centre point,
 * loupeRadius and showLoupe and then invalidates. onSizeChanged keeps the clip path matching the
 * current size.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R

class MagnifierView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    var sourceView: View? = null
    var sourceCenterX: Float = 0f
    var sourceCenterY: Float = 0f
    var loupeRadius: Float = 0f
    var showLoupe: Boolean = false
    private val clipPath: Path = Path()
    private val sourceMatrix: Matrix = Matrix()
    private val borderPaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val cornerRadius: Float = resources.getDimensionPixelSize(R.dimen.magnifier_radius_2dp).toFloat()

    init {
        borderPaint.apply {
            color = -1
            strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        fillPaint.apply {
            color = Color.parseColor("#66FFFFFF")
            strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(this.clipPath)
        super.draw(canvas)
        val width = width / 2f
        val height = height / 2f
        // Draw the source view shifted so that the magnified point sits in the centre
        sourceView?.let { view ->
            canvas.setMatrix(this.sourceMatrix)
            // Shifts the source so its point lands at the centre: in a 200 by 200 view, a point at
            // (300, 120) gives a shift of (-200, -20) and is drawn at (100, 100).
            canvas.translate(width - sourceCenterX, height - sourceCenterY)
            view.draw(canvas)
        }
        // Restoring before the loupe means the circle is drawn outside the rounded-rect clip; the
        // fill is drawn first so the stroke sits on top.
        canvas.restore()
        if (showLoupe && sourceView != null) {
            val radius = loupeRadius
            // The circle sits at half width and half height, where the magnified point is drawn.
            val point = PointF(width, height)
            canvas.drawCircle(point.x, point.y, radius, fillPaint)
            canvas.drawCircle(point.x, point.y, radius, borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        clipPath.apply {
            // rewind clears the previous rectangle while keeping the path's memory, so after each
            // size change the path holds exactly one rounded rect with the new bounds.
            rewind()
            addRoundRect(
                0f,
                0f,
                w.toFloat(),
                h.toFloat(),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }
    }
}
