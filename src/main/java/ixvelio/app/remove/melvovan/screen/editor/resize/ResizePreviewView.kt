/*
 * Stacks a background layer and the design image, both filling the view, and sizes the view itself
 * to the chosen aspect ratio within the space it is offered. setAspectRatio asks for a new measure
 * pass. setResizeType only switches the image's scale mode. setData feeds both layers.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView
import kotlin.math.roundToInt

/**
 * The resize screen's preview: the design in the chosen size. "FIT" shows all of it inside the new
 * size, "FILL" covers the new size with it (cutting what sticks out).
 */
class ResizePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val backgroundView = LayerBackgroundView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Added after backgroundView, so the design draws on top of the background.
     */
    val designView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @set:JvmName("assignAspectRatio")
    var aspectRatio: AspectRatio = AspectRatio(1, 1)
        private set

    var type: String = TYPE_FIT
        private set

    init {
        clipChildren = true
    }

    fun setData(background: EditorMenuBackgroundItem, design: Uri?) {
        backgroundView.setData(background)
        // A null design leaves the image that was loaded before.
        if (design != null) designView.load(design)
    }

    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        requestLayout()
    }

    fun setResizeType(type: String) {
        this.type = type
        // Any type other than TYPE_FILL falls back to FIT_CENTER.
        designView.scaleType = if (type == TYPE_FILL) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Starts from the full width and derives the height from the ratio. If that height is too
     * tall, it starts from the full height instead. Example: 1000×800 offered with ratio 0.5 gives
     * height 2000, which is more than 800, so the view becomes 400×800.
     */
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
            // When either offered size is zero, the ratio is not applied and the normal
            // FrameLayout measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        const val TYPE_FIT = "FIT"
        const val TYPE_FILL = "FILL"
    }
}
