/*
 * Lets the user paint or erase a cut-out mask over an image and shows the image only through that
 * mask. addTouchPoint turns each touch into a dot or a line segment in layer coordinates and adds
 * it to a BrushAction on strokeHistory; starting a new action empties undoStack. onDraw rebuilds
 * the layer each frame from maskBitmap plus every stored action, oldest first, then blends
 * layerBitmap over the image with DST_IN and draws a cursor circle at the last touch. Both
 * layerBitmap and layerCanvas must be set before anything is blended. sourceBitmap and
 * createResultBitmap replay the same history off-screen.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.brush.BrushAction
import app.brush.BrushMode
import app.brush.Line
import app.brush.Point2
import app.brush.Shape
import app.blur.ApplyBrushBitmapCoroutine
import ixvelio.app.remove.R
import java.util.Stack
import kotlin.math.pow
import kotlin.math.sqrt

class BrushImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {
    // The layer that onDraw blends over the image at the top-left of imageBounds; while it is null
    // nothing is blended and the image shows uncut.
    var layerBitmap: Bitmap? = null
    private var drawCanvas: Canvas? = null
    // The starting mask, which every redraw copies into destRect before replaying the strokes, so
    // strokes always apply on top of it.
    var maskBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    // Called after every touch point with the action history first and the undo stack second.
    var onBrushChange: ((Stack<BrushAction>, Stack<BrushAction>) -> Unit)? = null

    private val circleStrokeWidth: Float =
        context.resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
    private val bitmapPaint = Paint().apply { isAntiAlias = true }
    // DST_IN keeps the pixels already drawn on the view, the image, only where the layer has
    // alpha, so brushed areas show the image and erased areas hide it.
    private val maskPaint =
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            isAntiAlias = true
        }
    // CLEAR sets the covered layer pixels to full transparency whatever the paint color, which is
    // what makes an erase stroke cut the image away.
    private val erasePaint =
        Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    private val eraseDotPaint =
        Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
            strokeWidth = 1f
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    // Opaque white restores full alpha in the layer, so brush mode brings the image back where it
    // was erased.
    private val brushDotPaint =
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeWidth = 1f
            isAntiAlias = true
        }
    private val brushStrokePaint =
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    private val cursorOutlinePaint =
        Paint().apply {
            // Brush cursor helper
            color = Color.WHITE
            strokeWidth = circleStrokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    private val cursorFillPaint =
        Paint().apply {
            // Brush cursor helper
            color = Color.parseColor("#66FFFFFF")
            strokeWidth = circleStrokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    // The action that new touch points join; as long as it is non-null, every point goes into this
    // same action rather than starting another.
    var currentStroke: BrushAction? = null

    // Brush radius in layer pixels; lines are drawn twice this wide so a line matches the diameter
    // of a dot, e.g. 35 gives a width of 70.
    private var brushSize: Float = 35.0f
    var zoomScale: Float = 1.0f
    // Position of the layer inside the view; subtracting its left and top turns a view touch into
    // layer coordinates, e.g. a touch at x 120 with left 50 lands at 70.
    var imageBounds: RectF = RectF()
    @JvmField var tempBounds: RectF = RectF()
    var brushMode = BrushMode.ERASE
    // Last touch in view coordinates. At (0, 0) no cursor is drawn, and the next touch always
    // becomes a dot rather than a line.
    val lastPoint = PointF(0f, 0f)
    var strokeHistory = Stack<BrushAction>()
    @JvmField var undoStack = Stack<BrushAction>()
    private val destRect = RectF()

    init {
        // A hardware layer gives the view its own offscreen buffer, so the DST_IN blend in onDraw
        // works on this view's pixels and not on what lies behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    // Creates an action in the current brush mode and size only when none is current, and pushes
    // it onto the history, so a later undo applies to the whole stroke rather than to single
    // points.
    fun startStrokeIfNeeded() {
        if (currentStroke == null) {
            val stroke = BrushAction(brushMode, ArrayList<Shape>(), brushSize)
            currentStroke = stroke
            strokeHistory.add(stroke)
            // Starting a new action clears the undo stack.
            if (undoStack.isNotEmpty()) undoStack.clear()
        }
    }

    fun addTouchPoint(
        touchX: Float,
        touchY: Float,
    ) {
        val last = lastPoint
        // A move of more than 10 pixels from a known last point becomes a line segment; otherwise
        // a dot. From (100, 100), a touch at (106, 108) is exactly 10 away and gives a dot, while
        // (110, 110) is about 14 away and gives a line.
        if (
            sqrt(
                (touchX - last.x).pow(2) +
                    (touchY - last.y).pow(2)
            ) > 10.0F && last.x > 0.0F && last.y > 0.0F
        ) {
            startStrokeIfNeeded()
            eraseDotPaint.strokeWidth = brushSize * 2
            erasePaint.strokeWidth = brushSize * 2
            // The segment starts at the previous touch, so consecutive far-apart touches join into
            // an unbroken stroke.
            strokeHistory.lastOrNull()?.paths?.add(
                Line(
                    startX = last.x - imageBounds.left,
                    startY = last.y - imageBounds.top,
                    endX = touchX - imageBounds.left,
                    endY = touchY - imageBounds.top,
                )
            )
        } else {
            startStrokeIfNeeded()
            currentStroke?.paths?.add(
                Point2(
                    centerX = touchX - imageBounds.left,
                    centerY = touchY - imageBounds.top,
                    radius = brushSize,
                )
            )
            strokeHistory.lastOrNull()?.paths?.add(
                Point2(
                    centerX = touchX - imageBounds.left,
                    centerY = touchY - imageBounds.top,
                    radius = brushSize,
                )
            )
        }
        // Indexed assignment on PointF calls set(x, y), storing this touch as the start of the
        // next segment.
        lastPoint[touchX] = touchY
        onBrushChange?.invoke(strokeHistory, undoStack)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The layer is rebuilt from scratch every frame, so shapes no longer on the history stop
        // showing instead of staying burned in.
        drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        maskBitmap?.let { bitmap -> drawCanvas?.drawBitmap(bitmap, null, destRect, bitmapPaint) }

        // Replaying in history order lets a later erase remove an earlier brush stroke and a later
        // brush stroke restore an earlier erase.
        for (stroke in strokeHistory) {
            val paths = stroke.paths
            val brushSize = stroke.brushSize

            val brushMode = stroke.brushMode

            for (shape in paths) {
                if (shape is Line) {
                    val paint = if (brushMode == BrushMode.ERASE) erasePaint else brushStrokePaint
                    paint.strokeWidth = brushSize * 2
                    drawCanvas?.drawLine(shape.startX, shape.startY, shape.endX, shape.endY, paint)
                } else if (shape is Point2) {
                    val paint = if (brushMode == BrushMode.ERASE) eraseDotPaint else brushDotPaint
                    paint.strokeWidth = brushSize * 2
                    drawCanvas?.drawCircle(shape.centerX, shape.centerY, shape.radius, paint)
                }
            }
        }

        // Skips the blend while there is neither a mask nor any stroke.
        if ((maskBitmap != null || !strokeHistory.isEmpty()) && layerBitmap != null) {
            canvas.drawBitmap(
                layerBitmap!!,
                imageBounds.left,
                imageBounds.top,
                maskPaint,
            )
        }

        val touchPoint = lastPoint

        // Both coordinates must be non-zero, matching the (0, 0) no-touch-yet state of lastPoint.
        if (touchPoint.x != 0.0f && touchPoint.y != 0.0f) {
            canvas.drawCircle(
                touchPoint.x,
                touchPoint.y,
                brushSize,
                cursorFillPaint,
            )
            val overlayScale = brushSize

            // Dividing by the zoom keeps the outline the same on-screen width: a 4 px stroke at
            // zoom 2 is drawn 2 px wide and then scaled back up to 4.
            cursorOutlinePaint.strokeWidth = circleStrokeWidth / zoomScale
            canvas.drawCircle(
                touchPoint.x,
                touchPoint.y,
                overlayScale,
                cursorOutlinePaint,
            )
        }
    }
    /** The layer's canvas; the editor view sets it up together with [layerBitmap]. */
    var layerCanvas: Canvas?
        get() = drawCanvas
        set(value) {
            drawCanvas = value
        }

    /** Where the mask bitmap lands on the layer: the whole layer, from its origin. */
    val layerRect: RectF
        get() = destRect

    /** The drawable's bounds, that is the image's own pixel size; set by the editor view. */
    var tempBound: RectF
        get() = tempBounds
        set(value) {
            tempBounds = value
        }

    /** Radius of the brush in layer pixels. */
    var brushRadius: Float
        get() = brushSize
        set(value) {
            brushSize = value
        }

    val brushChangeListener: ((Stack<BrushAction>, Stack<BrushAction>) -> Unit)?
        get() = onBrushChange

    /**
     * The cut-out mask as it stands: the mask bitmap with every stroke of the history replayed on
     * it, at the layer's size. Null until the editor view has set up the layer.
     */
    val sourceBitmap: Bitmap?
        get() {
            // Returns null while there is no layer, since the layer's size sets the size of the
            // copy.
            val layer = layerBitmap ?: return null
            // A new ARGB_8888 bitmap starts fully transparent, so drawLayer needs no clear first.
            val bitmap = Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888)
            drawLayer(Canvas(bitmap))
            return bitmap
        }

    /**
     * The mask scaled to the image's own pixel size, ready to cut the image with; null before
     * the layer exists. The scaling runs off the main thread.
     */
    suspend fun createResultBitmap(): Bitmap? {
        var result: Bitmap? = null
        // The callback writes into a local that is returned after run() finishes, so the result is
        // non-null only if the callback fires before run() returns.
        ApplyBrushBitmapCoroutine(this) { result = it }.run()
        return result
    }

    /** Draws the mask and then the strokes, oldest first, onto [target]. */
    private fun drawLayer(target: Canvas) {
        maskBitmap?.let { bitmap -> target.drawBitmap(bitmap, null, destRect, bitmapPaint) }
        for (stroke in strokeHistory) {
            // The width is set on each paint before every shape, because the same paint objects
            // serve strokes of different sizes.
            val width = stroke.brushSize * 2
            for (shape in stroke.paths) {
                if (shape is Line) {
                    val paint = if (stroke.brushMode == BrushMode.ERASE) erasePaint else brushStrokePaint
                    paint.strokeWidth = width
                    target.drawLine(shape.startX, shape.startY, shape.endX, shape.endY, paint)
                } else if (shape is Point2) {
                    val paint = if (stroke.brushMode == BrushMode.ERASE) eraseDotPaint else brushDotPaint
                    paint.strokeWidth = width
                    target.drawCircle(shape.centerX, shape.centerY, shape.radius, paint)
                }
            }
        }
    }
}
