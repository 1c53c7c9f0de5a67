package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.layer.wrapper.LayerControl
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The layer editor's canvas: the background layer at the bottom and the picture and text layers
 * above it, bottom to top in child order. It keeps the template's aspect ratio inside the space it
 * is given, and renders its layers into a bitmap of the template's size.
 */
class LayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val backgroundView: LayerBackgroundView = LayerBackgroundView(context).also {
        it.id = View.generateViewId()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The canvas proportion; the view is sized to it on the next layout. */
    var aspectRatio: AspectRatio = AspectRatio(1, 1)
        set(value) {
            field = value
            requestLayout()
        }

    init {
        clipChildren = true
    }

    /** The picture and text layers, bottom to top. */
    val layers: List<LayerControl>
        get() = children.filterIsInstance<LayerControl>().toList()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (maxWidth > 0 && maxHeight > 0) {
            val ratio = aspectRatio.ratio
            var width = maxWidth
            var height = (width / ratio).roundToInt()
            if (height > maxHeight) {
                height = maxHeight
                width = (height * ratio).roundToInt()
            }
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The size an export of ratio is drawn at: the template's own size, scaled down so that its
     * longer side is at most MAX_EXPORT_SIZE.
     */
    private fun exportSize(ratio: AspectRatio): Pair<Int, Int> {
        val w = max(1, ratio.width)
        val h = max(1, ratio.height)
        val scale = minOf(1f, MAX_EXPORT_SIZE.toFloat() / max(w, h))
        return max(1, (w * scale).roundToInt()) to max(1, (h * scale).roundToInt())
    }

    /** All visible layers, background first, drawn into a new bitmap of the template's size. */
    suspend fun renderCanvas(aspectRatio: AspectRatio?): Bitmap {
        val (w, h) = exportSize(aspectRatio ?: this.aspectRatio)
        val bitmap = withContext(Dispatchers.Default) { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }
        val canvas = Canvas(bitmap)
        if (backgroundView.visibility == View.VISIBLE) {
            backgroundView.drawLayer(canvas)
        }
        for (child in children) {
            if (child.visibility != View.VISIBLE) continue
            if (child is LayerControl) child.drawLayers(canvas)
        }
        return bitmap
    }

    /** The layers in the canvas's current proportion. */
    suspend fun renderIterator(): Bitmap = renderCanvas(null)

    /** Only the layer with layerId (the background or a picture or text), on a clear bitmap. */
    suspend fun renderLayer(layerId: Int, aspectRatio: AspectRatio?): Bitmap {
        val (w, h) = exportSize(aspectRatio ?: this.aspectRatio)
        val bitmap = withContext(Dispatchers.Default) { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }
        val canvas = Canvas(bitmap)
        if (layerId == backgroundView.id) {
            backgroundView.drawLayer(canvas)
        } else {
            (findViewById<View>(layerId) as? LayerControl)?.drawLayers(canvas)
        }
        return bitmap
    }

    /** The picture and text layers without the background, on a clear bitmap. */
    suspend fun renderLayersOnly(aspectRatio: AspectRatio?): Bitmap {
        val (w, h) = exportSize(aspectRatio ?: this.aspectRatio)
        val bitmap = withContext(Dispatchers.Default) { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) }
        val canvas = Canvas(bitmap)
        for (child in children) {
            if (child.visibility == View.VISIBLE && child is LayerControl) child.drawLayers(canvas)
        }
        return bitmap
    }

    suspend fun renderBitmap(aspectRatio: AspectRatio): Bitmap = renderCanvas(aspectRatio)

    suspend fun renderLayerBitmap(layerId: Int, aspectRatio: AspectRatio): Bitmap = renderLayer(layerId, aspectRatio)

    companion object {
        const val MAX_EXPORT_SIZE = 2048
    }
}
