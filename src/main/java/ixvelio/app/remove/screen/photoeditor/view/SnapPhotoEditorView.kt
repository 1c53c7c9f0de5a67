package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.colorpicker.CheckerboardDrawable
import ixvelio.app.remove.screen.photoeditor.filter.FilterRenderer
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo editor's canvas: the photo (with the current filter applied), the sticker and text
 * layers over it, and the crop frame while the crop tool is open. The photo shown here is a copy
 * scaled for the screen; [renderFullImage] applies the same edits to the full-size photo.
 */
class SnapPhotoEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val photoView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = false
    }

    val graphicView = EditorGraphicView(context)

    val cropView = CropOverlayView(context)

    /** The unfiltered photo as shown (scaled for the screen). */
    var previewSource: Bitmap? = null
        private set

    /** The filtered copy on screen. */
    private var previewRendered: Bitmap? = null

    var imageUri: Uri? = null
        private set

    var tool: EditorTool? = null
        private set

    private var currentFilter: GPUImageFilter? = null

    /** The filter on the photo; setting it redraws the photo with it (null: none). */
    var filter: GPUImageFilter?
        get() = currentFilter
        set(value) {
            currentFilter = value
            val source = previewSource
            setRendered(if (source == null || source.isRecycled) null else FilterRenderer.render(source, value))
        }

    /** Where the photo is drawn inside this view. */
    val imageBounds = RectF()

    init {
        addView(photoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(graphicView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(cropView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cropView.visibility = View.GONE
        clipChildren = false
    }

    /** The photo view, for screenshots and accessibility checks. */
    fun photoView(): ImageView = photoView

    fun setTool(tool: EditorTool) {
        this.tool = tool
        cropView.visibility = if (tool == EditorTool.CROP) View.VISIBLE else View.GONE
        val graphicTool = tool == EditorTool.STICKER || tool == EditorTool.TEXT
        graphicView.graphicContainer.isEnabled = graphicTool
        if (!graphicTool) graphicView.hideBoundaries()
        updateBounds()
    }

    fun setImageUri(uri: Uri?) {
        imageUri = uri
    }

    /** Shows [bitmap] as the photo (null clears it) and applies the current filter to it. */
    fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap === previewSource) return
        previewSource = bitmap
        filter = currentFilter
        updateBounds()
    }

    /** Draws the photo over a checkerboard, for filters that leave parts transparent. */
    fun setBackgroundSurface(enabled: Boolean) {
        photoView.background = if (enabled) CheckerboardDrawable() else null
    }

    /** Sets [filter], rendering it off the main thread. */
    suspend fun applyFilter(filter: GPUImageFilter?) {
        currentFilter = filter
        val source = previewSource
        val rendered = if (source == null || source.isRecycled) null else withContext(Dispatchers.Default) {
            FilterRenderer.render(source, filter)
        }
        // A newer filter or photo set meanwhile wins.
        if (currentFilter === filter && previewSource === source) setRendered(rendered)
    }

    private fun setRendered(rendered: Bitmap?) {
        val old = previewRendered
        previewRendered = rendered
        photoView.setImageBitmap(rendered)
        if (old != null && old !== rendered && old !== previewSource && !old.isRecycled) {
            old.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        computeBounds()
        // The layers lie exactly over the photo, so their positions map onto it.
        val w = imageBounds.width().toInt()
        val h = imageBounds.height().toInt()
        if (w > 0 && h > 0) {
            graphicView.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY),
            )
            val l = imageBounds.left.toInt()
            val t = imageBounds.top.toInt()
            graphicView.layout(l, t, l + w, t + h)
        }
        if (changed) cropView.setImageBounds(RectF(imageBounds))
    }

    private fun updateBounds() {
        computeBounds()
        cropView.setImageBounds(RectF(imageBounds))
        requestLayout()
    }

    private fun computeBounds() {
        val source = previewSource
        val w = width.toFloat()
        val h = height.toFloat()
        if (source == null || w <= 0f || h <= 0f || source.width <= 0 || source.height <= 0) {
            imageBounds.set(0f, 0f, w, h)
            return
        }
        val scale = minOf(w / source.width, h / source.height)
        val dw = source.width * scale
        val dh = source.height * scale
        imageBounds.set((w - dw) / 2f, (h - dh) / 2f, (w + dw) / 2f, (h + dh) / 2f)
    }

    /**
     * [source] (the full-size photo) with the current filter and the sticker and text layers
     * drawn on, as a new bitmap.
     */
    fun renderFullImage(source: Bitmap): Bitmap {
        val out = FilterRenderer.render(source, filter)
        val container = graphicView.graphicContainer
        if (container.childCount > 0 && container.width > 0 && container.height > 0) {
            graphicView.hideBoundaries()
            val canvas = Canvas(out)
            canvas.scale(out.width.toFloat() / container.width, out.height.toFloat() / container.height)
            container.draw(canvas)
        }
        return out
    }
}
