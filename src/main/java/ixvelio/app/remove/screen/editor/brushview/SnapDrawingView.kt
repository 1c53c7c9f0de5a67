package ixvelio.app.remove.screen.editor.brushview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.brush2.BrushAction
import extensions.decodeBitmap
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The marking surface of object removal, over the image: the detected objects' masks (selected
 * ones highlighted, removed ones hidden), the lasso paths and the brush strokes the user draws.
 * mask() gives what is marked as one black-and-white mask of the image's size.
 */
class SnapDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Lasso outlines drawn so far, in view coordinates. */
    @JvmField val paths: MutableList<Path> = ArrayList()

    /** The lasso outline being drawn. */
    @JvmField var currentPath: Path? = null

    /** The last finished lasso outline. */
    @JvmField var lastPath: Path? = null

    /** Ids of the detected objects the user selected. */
    @JvmField val selectedIds: MutableSet<String> = LinkedHashSet()

    /** Ids of the detected objects already removed; their masks are not drawn. */
    @JvmField val maskIds: MutableSet<String> = LinkedHashSet()

    private var objects: List<DetectObjectModel> = emptyList()
    private val objectMasks = HashMap<String, Bitmap>()
    private var brushActions: List<BrushAction> = emptyList()
    private var restoreMode = false
    private var brushMask: Bitmap? = null

    private val objectPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val selectedPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = PorterDuffColorFilter(Color.argb(150, 0x4C, 0x6F, 0xFF), PorterDuff.Mode.SRC_IN)
    }
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(140, 0xFF, 0x3B, 0x6B) }
    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val lassoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /** The detected objects whose masks the surface shows. */
    fun setObjects(objects: List<DetectObjectModel>) {
        this.objects = objects
        objectMasks.clear()
        for (item in objects) {
            val id = item.requiredMaskId
            // The object's own mask; maskImageBase64 is the list's thumbnail, a crop of the picture.
            val encoded = item.mask
            decodeBitmap(encoded)?.let { objectMasks[id] = it }
        }
        invalidate()
    }

    fun getObjects(): List<DetectObjectModel> = objects

    /** The mask of the detected object with this id, the scanned picture's size. */
    fun maskOf(id: String): Bitmap? = objectMasks[id]

    /** The brush strokes to show (all but the restore strokes). */
    fun setBrushActions(actions: List<BrushAction>) {
        brushActions = actions.toList()
        refreshMask()
        invalidate()
    }

    /** In restore mode the strokes put the original image back instead of marking. */
    fun setRestoreMode(restore: Boolean) {
        restoreMode = restore
        invalidate()
    }

    /** Rebuilds the mask of the brush strokes and lasso paths. */
    fun refreshMask() {
        if (width <= 0 || height <= 0) {
            brushMask = null
            return
        }
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        val white = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        BrushPainter.draw(canvas, brushActions, white, eraser)
        white.style = Paint.Style.FILL
        paths.forEach { canvas.drawPath(it, white) }
        brushMask = mask
    }

    /** Drops the strokes, paths and selection. */
    fun resetState() {
        paths.clear()
        currentPath = null
        lastPath = null
        brushActions = emptyList()
        brushMask = null
    }

    /** True when anything is marked: a stroke, a path or a selected object. */
    fun hasMarks(): Boolean = brushActions.isNotEmpty() || paths.isNotEmpty() || selectedIds.isNotEmpty()

    /**
     * The area marked by hand (strokes and paths) as a white-on-black mask of width x height, or
     * null when none is; the selected objects go to the erase by their mask ids.
     */
    fun mask(width: Int, height: Int): Bitmap? {
        if ((brushActions.isEmpty() && paths.isEmpty()) || width <= 0 || height <= 0) return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.BLACK)
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val white = Paint(Paint.FILTER_BITMAP_FLAG).apply {
            colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
        refreshMask()
        brushMask?.let { canvas.drawBitmap(it, null, dst, white) }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshMask()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        for (item in objects) {
            val id = item.requiredMaskId
            if (id in maskIds) continue
            val bitmap = objectMasks[id] ?: continue
            if (id in selectedIds) {
                canvas.drawBitmap(bitmap, null, dst, selectedPaint)
            }
        }
        if (!restoreMode) {
            val layer = canvas.saveLayer(dst, null)
            BrushPainter.draw(canvas, brushActions, brushPaint, eraserPaint)
            canvas.restoreToCount(layer)
        }
        paths.forEach { canvas.drawPath(it, lassoPaint) }
        currentPath?.let { canvas.drawPath(it, lassoPaint) }
    }
}
