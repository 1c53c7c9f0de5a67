package ixvelio.app.remove.screen.editor.brushview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.SnapPadBinding
import app.brush2.BrushController
import app.brush2.BrushType
import app.brush2.BrushViewUpdater
import extensions.decodeBitmap
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The image of object removal with what the user marks on it, in a zoomable layout: the detected
 * objects (tap to select), the brush and lasso of the manual tools (brushController), and the
 * text and wire masks of the automatic tools. With no drawing tool on, one finger pans.
 */
class IxveLioPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SnapZoomLayout(context, attrs, 0) {

    lateinit var binding: SnapPadBinding

    /** The strokes of the manual tools; their changes redraw the surfaces. */
    @JvmField
    val brushController = BrushController()

    /** Called after each stroke or undo/redo of the manual tools. */
    var onBrushChange: (() -> Unit)? = null

    /** A tap on a detected object: its mask id and whether the tap selects it. */
    var onObjectClick: ((String, Boolean) -> Unit)? = null

    /** The brush size in screen pixels (the slider's value). */
    var brushSize: Float = 35f

    /** True while a manual tool draws; taps and drags then mark instead of panning. */
    var drawingEnabled: Boolean = false

    private val content = FrameLayout(context)
    private val image = ImageView(context)
    private val drawing = SnapDrawingView(context)
    private val restore = RestoreDrawingView(context)
    private val textMaskView = ImageView(context)
    private val wireMaskView = ImageView(context)
    private var imageBitmap: Bitmap? = null
    /** The picture as the screen opened it, which compare shows; and what the image shows now. */
    private var originalBitmap: Bitmap? = null
    private var shownBitmap: Bitmap? = null
    private var suggestedIds: List<String> = emptyList()

    init {
        val match = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_XY
        textMaskView.scaleType = ImageView.ScaleType.FIT_XY
        wireMaskView.scaleType = ImageView.ScaleType.FIT_XY
        val maskTint = PorterDuffColorFilter(Color.argb(150, 0xFF, 0x3B, 0x6B), PorterDuff.Mode.SRC_IN)
        textMaskView.colorFilter = maskTint
        wireMaskView.colorFilter = maskTint
        content.addView(image, FrameLayout.LayoutParams(match))
        content.addView(textMaskView, FrameLayout.LayoutParams(match))
        content.addView(wireMaskView, FrameLayout.LayoutParams(match))
        content.addView(restore, FrameLayout.LayoutParams(match))
        content.addView(drawing, FrameLayout.LayoutParams(match))
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = SnapPadBinding(content, image, drawing)
        binding.snapDrawingView = drawing
        binding.restoreDrawingView = restore
        brushController.listener = BrushViewUpdater(this)
        drawing.setOnTouchListener { _, event -> onDrawTouch(event) }
    }

    /** Redraws both surfaces from the manual tools' strokes. */
    fun refresh() {
        drawing.setBrushActions(brushController.drawActions)
        restore.setBrushActions(brushController.restoreActions)
    }

    fun getImageBitmap(): Bitmap? = imageBitmap

    fun setImageBitmap(bitmap: Bitmap) {
        imageBitmap = bitmap
        if (originalBitmap == null) originalBitmap = bitmap
        shownBitmap = bitmap
        image.setImageBitmap(bitmap)
        fitContent(bitmap)
    }

    /** The full-size image: the same picture, sharper when zoomed in (none yet: the picture stays). */
    fun setImageBitmapHighQuality(bitmap: Bitmap?) {
        shownBitmap = bitmap ?: imageBitmap
        image.setImageBitmap(shownBitmap)
    }

    /** Compare: the picture as it was opened, without the marks, or (show false) the picture now. */
    fun showOriginal(show: Boolean) {
        image.setImageBitmap(if (show) originalBitmap ?: shownBitmap else shownBitmap)
        drawing.visibility = if (show) INVISIBLE else VISIBLE
        val overlayAlpha = if (show) 0f else 1f
        restore.alpha = overlayAlpha
        textMaskView.alpha = overlayAlpha
        wireMaskView.alpha = overlayAlpha
    }

    /** The pad's size changes as the tools under it show and hide: the picture fits again, whole. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        imageBitmap?.let { fitContent(it) }
    }

    private fun fitContent(bitmap: Bitmap) {
        val params = content.layoutParams
        post {
            if (width <= 0 || height <= 0) return@post
            val scale = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
            params.width = (bitmap.width * scale).toInt()
            params.height = (bitmap.height * scale).toInt()
            content.layoutParams = params
        }
    }

    fun setDetectedObjects(objects: List<*>) {
        drawing.setObjects(objects.filterIsInstance<DetectObjectModel>())
    }

    /** The suggested objects; with select they are selected at once. */
    fun setSuggestedObjects(ids: List<*>, select: Boolean) {
        suggestedIds = ids.map { it.toString() }
        if (select) {
            drawing.selectedIds.addAll(suggestedIds)
            drawing.invalidate()
        }
    }

    /** Selects (or unselects) the objects with these mask ids. */
    fun updateSelection(ids: List<*>, selected: Boolean) {
        val keys = ids.map { if (it is DetectObjectModel) it.requiredMaskId else it.toString() }
        if (selected) drawing.selectedIds.addAll(keys) else drawing.selectedIds.removeAll(keys.toSet())
        drawing.invalidate()
    }

    fun clearSelection() {
        drawing.selectedIds.clear()
        drawing.invalidate()
    }

    /** Ids of the selected objects. */
    fun selectedIds(): List<String> = drawing.selectedIds.toList()

    /** The area marked by hand as a mask of the image's size, or null when none is. */
    fun markedMask(): Bitmap? {
        val bitmap = imageBitmap ?: return null
        return drawing.mask(bitmap.width, bitmap.height)
    }

    fun setTextMask(mask: String) {
        textMaskView.setImageBitmap(decodeBitmap(mask))
    }

    fun setTextMaskVisibility(visible: Boolean) {
        textMaskView.visibility = if (visible) VISIBLE else GONE
    }

    fun setWireMask(mask: String) {
        wireMaskView.setImageBitmap(decodeBitmap(mask))
    }

    fun setWireMaskVisibility(visible: Boolean) {
        wireMaskView.visibility = if (visible) VISIBLE else GONE
    }

    /** Drops every stroke of the manual tools. */
    fun resetDrawing() {
        brushController.actionHistory.clear()
        brushController.redoStack.clear()
        brushController.currentAction = null
        drawing.resetState()
        refresh()
        onBrushChange?.invoke()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onDrawTouch(event: MotionEvent): Boolean {
        if (!drawingEnabled) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                hitObject(event.x, event.y)
            }
            return event.actionMasked == MotionEvent.ACTION_DOWN
        }
        val type = brushController.brushType
        val lasso = type == BrushType.LASSO_PLUS || type == BrushType.LASSO_MINUS
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                brushController.brushSize = brushSize / 2f / maxOf(engine.realZoom, 0.01f)
                brushController.lastPoint.set(0f, 0f)
                if (lasso) drawing.currentPath = Path().apply { moveTo(event.x, event.y) }
                brushController.onPointerMove(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                drawing.currentPath?.lineTo(event.x, event.y)
                brushController.onPointerMove(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawing.currentPath?.let {
                    it.close()
                    drawing.lastPath = it
                }
                drawing.currentPath = null
                brushController.currentAction = null
                refresh()
                onBrushChange?.invoke()
            }
        }
        return true
    }

    private fun hitObject(x: Float, y: Float) {
        val hit = drawing.getObjects().lastOrNull { item ->
            val box = item.box
            // Boxes are in the scanned picture's pixels (left, top, right, bottom), the size of its masks.
            val scanned = drawing.maskOf(item.requiredMaskId) ?: imageBitmap
            if (box.size < 4 || drawing.width == 0 || scanned == null) return@lastOrNull false
            val px = x / drawing.width * scanned.width
            val py = y / drawing.height * scanned.height
            px in box[0]..box[2] && py in box[1]..box[3]
        } ?: return
        val id = hit.requiredMaskId
        val selected = id !in drawing.selectedIds
        val callback = onObjectClick
        if (callback != null) {
            // The screen's handler flips the selection and updates its tools.
            callback(id, selected)
        } else {
            if (selected) drawing.selectedIds.add(id) else drawing.selectedIds.remove(id)
            drawing.invalidate()
        }
    }
}
