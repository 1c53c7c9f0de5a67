/*
 * Draws a selection frame around a layer: a stroked rectangle inset by spacing from the view's
 * edges, a filled dot on each corner and, optionally, two pill-shaped resize handles centered on
 * the left and right edges. Sizes are read from styled attributes, with dp defaults. drawingRect
 * is rebuilt on every layout, and onDraw and the handle rectangles are both derived from it. Touch
 * handling only records which handle is pressed so that handle can be filled with the accent
 * color; every event still goes to View's default handling.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import metrics.dpToPx
import ixvelio.app.remove.R
import kotlin.math.min

class LayerBoundaryView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    /**
     * Both paints are created by setColor, which init calls, so they exist before the first draw.
     */
    private lateinit var borderPaint: Paint
    private lateinit var cornerPaint: Paint
    /**
     * Built in init while the view still has zero size, so the rectangle is inverted until the
     * first onLayout rebuilds it.
     */
    private lateinit var drawingRect: RectF

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; they change only the handles'
     * fill color.
     */
    private var leftHandlePressed = false
    private var rightHandlePressed = false

    private var borderWidth = 1.5f.dpToPx()
    private var cornerRadius = 4f.dpToPx()
    private var spacing = 4f.dpToPx()

    /**
     * When false, no handles are drawn and touches skip pressed-state tracking; changing it does
     * not trigger a redraw by itself.
     */
    var hasResizeHandles = false

    /**
     * Resolved from resources on every read rather than cached.
     */
    private val color: Int
        get() = ContextCompat.getColor(context, R.color.blue)

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.LayerBoundaryView, 0, 0).run {
            try {
                borderWidth = getDimension(R.styleable.LayerBoundaryView_borderWidth, borderWidth)
                val cornerSize = getDimension(R.styleable.LayerBoundaryView_cornerSize, cornerRadius)
                // setSpacing clamps spacing to at least cornerRadius, so the order matters.
                // Spacing is clamped against the default radius first, then cornerRadius takes its
                // attribute value, and the spacing attribute is clamped against that radius.
                // Example: a radius of 10 px and spacing of 6 px give spacing 10 px, so the corner
                // dots stay within the view.
                setSpacing(spacing)
                cornerRadius = cornerSize
                setSpacing(getDimension(R.styleable.LayerBoundaryView_spacing, spacing))
            } finally {
                recycle()
            }
        }
        // Called after borderWidth has been read, so the border paint starts with the configured
        // stroke width.
        setColor(color)
    }

    private fun setSpacing(spacing: Float) {
        this.spacing = spacing.coerceAtLeast(cornerRadius)
        updateDrawingRect()
    }

    /**
     * Replaces both paints without invalidating, so a new color appears on the next draw.
     */
    fun setColor(@ColorInt color: Int) {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
        cornerPaint = createPaint(color)
    }

    fun updateDrawingRect() {
        drawingRect = RectF(
            spacing,
            spacing,
            width - spacing,
            height - spacing
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDrawingRect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borderPaint.strokeWidth = borderWidth
        canvas.drawRect(drawingRect, borderPaint)
        drawingRect.run {
            // Each dot is centered exactly on a corner of the frame, with cornerRadius as its
            // radius.
            canvas.drawCircle(left, top, cornerRadius, cornerPaint)
            canvas.drawCircle(right, top, cornerRadius, cornerPaint)
            canvas.drawCircle(left, bottom, cornerRadius, cornerPaint)
            canvas.drawCircle(right, bottom, cornerRadius, cornerPaint)
        }
        if (hasResizeHandles) {
            val radius = 8f.dpToPx()
            // A pressed handle is filled with the accent color and an unpressed one with white; a
            // new Paint is created for each handle on every draw.
            val left = if (leftHandlePressed) color else Color.WHITE
            val right = if (rightHandlePressed) color else Color.WHITE
            canvas.drawRoundRect(leftResizeRect, radius, radius, createPaint(left))
            canvas.drawRoundRect(rightResizeRect, radius, radius, createPaint(right))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (hasResizeHandles.not()) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each handle is tested with a 10 px margin, so on a narrow frame both can
                // register as pressed at once.
                leftHandlePressed = isPointNearRect(leftResizeRect, event.x, event.y)
                rightHandlePressed = isPointNearRect(rightResizeRect, event.x, event.y)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                leftHandlePressed = false
                rightHandlePressed = false
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Extends cornerRadius on each side of the frame's left edge and is vertically centered, with
     * a height of twice halfResizeViewHeight.
     */
    private val leftResizeRect: RectF
        get() {
            val halfHeight = halfResizeViewHeight
            return RectF(
                drawingRect.left - cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
                drawingRect.left + cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 + halfHeight
            )
        }

    /**
     * Mirrors leftResizeRect on the frame's right edge.
     */
    private val rightResizeRect: RectF
        get() {
            val halfHeight = halfResizeViewHeight
            return RectF(
                drawingRect.right - cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
                drawingRect.right + cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 + halfHeight
            )
        }

    /**
     * Uses 16 dp, capped by half of the height left after two corner radii, with integer division.
     * Example: height 40 px and radius 4 px give (40 − 8) / 2 = 16, so at density 2 the 32 px
     * value is capped to 16 px.
     */
    private val halfResizeViewHeight: Int
        get() {
            val resizeViewHalfHeight = 16f.dpToPx().toInt()
            val frameHalfHeight = (height - cornerRadius.toInt() * 2) / 2
            return min(frameHalfHeight, resizeViewHalfHeight)
        }

    companion object {

        private fun createPaint(@ColorInt color: Int): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                isAntiAlias = true
                style = Paint.Style.FILL
            }
        }

        private fun isPointNearRect(rect: RectF, x: Float, y: Float): Boolean {
            // The margin is in raw pixels, not dp.
            val buffer = 10f
            return (x in (rect.left - buffer)..(rect.right + buffer)) && (y in (rect.top - buffer)..(rect.bottom + buffer))
        }
    }
}
