/*
 * Keeps the frame in this view's pixels, inside imageBounds, and reports it through cropRect
 * scaled to 0..1 of the photo. setImageBounds and setAspectRatio both reset the frame to the
 * largest rectangle of the ratio, centred on the photo. A touch down picks a corner within handle
 * of the pointer, or a move when it falls inside the frame. Later moves either shift the frame,
 * clamped to the photo, or resize it about the opposite corner. Up or cancel ends the drag.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The crop frame over the photo: drag inside to move it, drag a corner to resize it. With an
 * aspect ratio set the frame keeps it. [cropRect] is the frame in 0..1 of the photo's size.
 */
class CropOverlayView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Where the photo is drawn inside this view. */
    private val imageBounds = RectF()
    /**
     * The frame in view pixels, kept inside imageBounds by resetFrame, moveFrame and resizeFrame.
     */
    private val frame = RectF()
    /**
     * Null means a free frame; setAspectRatio keeps only positive values.
     */
    private var ratio: Float? = null

    private val shade = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val grid = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(160, 255, 255, 255)
        strokeWidth = resources.displayMetrics.density
    }
    private val handle = 24 * resources.displayMetrics.density
    private val minSide = 48 * resources.displayMetrics.density

    /**
     * -1 while moving the whole frame or not dragging; otherwise the corner index from cornerAt.
     */
    private var dragCorner = -1
    private var lastX = 0f
    private var lastY = 0f

    /** The frame in 0..1 of the photo (left, top, right, bottom). */
    val cropRect: RectF
        get() {
            // Before the photo bounds are known, the whole photo is reported.
            if (imageBounds.isEmpty) return RectF(0f, 0f, 1f, 1f)
            return RectF(
                ((frame.left - imageBounds.left) / imageBounds.width()).coerceIn(0f, 1f),
                ((frame.top - imageBounds.top) / imageBounds.height()).coerceIn(0f, 1f),
                ((frame.right - imageBounds.left) / imageBounds.width()).coerceIn(0f, 1f),
                ((frame.bottom - imageBounds.top) / imageBounds.height()).coerceIn(0f, 1f),
            )
        }

    /** Sets where the photo is drawn; the frame starts over as the whole photo (or the ratio). */
    fun setImageBounds(bounds: RectF) {
        imageBounds.set(bounds)
        resetFrame()
    }

    /** Keeps the frame at [aspectRatio] (width / height); null frees it. */
    fun setAspectRatio(aspectRatio: Float?) {
        // A zero or negative ratio counts as no ratio.
        ratio = aspectRatio?.takeIf { it > 0f }
        resetFrame()
    }

    private fun resetFrame() {
        frame.set(imageBounds)
        val r = ratio
        if (r != null && !imageBounds.isEmpty) {
            val w = imageBounds.width()
            val h = imageBounds.height()
            // Photo wider than the ratio: keep the full height and centre a narrower width. E.g.
            // 1000×500 with ratio 1 gives 2 > 1, so the width becomes 500 and left = centerX −
            // 250. With ratio 4, 2 < 4, so the height becomes 250, centred.
            if (w / h > r) {
                val nw = h * r
                frame.left = imageBounds.centerX() - nw / 2
                frame.right = frame.left + nw
            } else {
                val nh = w / r
                frame.top = imageBounds.centerY() - nh / 2
                frame.bottom = frame.top + nh
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty frame means no bounds yet, so nothing is shaded.
        if (frame.isEmpty) return
        // Four rectangles shade around the frame: full-width bands above and below it, and side
        // pieces only as tall as the frame, so no area is shaded twice.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shade)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shade)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shade)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shade)
        // Lines at one and two thirds of the frame's width and height.
        for (i in 1..2) {
            val x = frame.left + frame.width() * i / 3
            val y = frame.top + frame.height() * i / 3
            canvas.drawLine(x, frame.top, x, frame.bottom, grid)
            canvas.drawLine(frame.left, y, frame.right, y, grid)
        }
        canvas.drawRect(frame, line)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragCorner = cornerAt(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Returning false on a down outside the frame and its corners leaves the touch to
                // views below; the view then gets no more events of that gesture.
                if (dragCorner == -1 && !frame.contains(event.x, event.y)) return false
                // Stops the parent from taking over the drag once it has started on the frame.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas come from the previous event, not from the down point, since lastX and
                // lastY update on each move.
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dragCorner == -1) moveFrame(dx, dy) else resizeFrame(dragCorner, event.x, event.y)
                invalidate()
            }
            // Ends the drag; the next down picks the corner again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = -1
        }
        return true
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private fun cornerAt(x: Float, y: Float): Int {
        val corners = arrayOf(frame.left to frame.top, frame.right to frame.top, frame.right to frame.bottom, frame.left to frame.bottom)
        // Corners are checked from 0 to 3 and the first match returns, so where two corners' areas
        // overlap on a small frame, the lower index wins.
        corners.forEachIndexed { index, (cx, cy) ->
            if (abs(x - cx) <= handle && abs(y - cy) <= handle) return index
        }
        return -1
    }

    private fun moveFrame(dx: Float, dy: Float) {
        // Limits the shift to the room left on each side; e.g. with the frame 10 px right of the
        // photo's left edge, dx = −30 gives mx = −10, so the frame stops at the edge.
        val mx = dx.coerceIn(imageBounds.left - frame.left, imageBounds.right - frame.right)
        val my = dy.coerceIn(imageBounds.top - frame.top, imageBounds.bottom - frame.bottom)
        frame.offset(mx, my)
    }

    private fun resizeFrame(corner: Int, x: Float, y: Float) {
        // The pointer is clamped into the photo before it sets the size.
        val cx = x.coerceIn(imageBounds.left, imageBounds.right)
        val cy = y.coerceIn(imageBounds.top, imageBounds.bottom)
        // The corner opposite the dragged one stays put.
        val anchorX = if (corner == 0 || corner == 3) frame.right else frame.left
        val anchorY = if (corner == 0 || corner == 1) frame.bottom else frame.top
        // Neither side drops below minSide, however close the pointer comes to the anchor.
        var w = max(minSide, abs(cx - anchorX))
        var h = max(minSide, abs(cy - anchorY))
        val r = ratio
        if (r != null) {
            // With a ratio, the side too long for it shrinks; e.g. w 300, h 200, ratio 1 gives 1.5
            // > 1, so w becomes 200.
            if (w / h > r) w = h * r else h = w / r
        }
        // The frame grows on whichever side of the anchor the pointer is, so dragging past the
        // anchor flips the frame to the other side.
        val left = if (cx < anchorX) anchorX - w else anchorX
        val top = if (cy < anchorY) anchorY - h else anchorY
        // The final clamp keeps the frame within the photo bounds.
        frame.set(
            max(imageBounds.left, left),
            max(imageBounds.top, top),
            min(imageBounds.right, left + w),
            min(imageBounds.bottom, top + h),
        )
    }
}
