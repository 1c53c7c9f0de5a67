package app.watermark

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout

/**
 * Keeps the watermark over the picture: the watermark container is moved so that its bottom-right
 * corner sits on the bottom-right corner of the area where the picture is drawn inside view.
 */
object WatermarkRenderer {

    @JvmStatic
    fun render(container: View, view: View, bitmap: Bitmap) {
        if (bitmap.width <= 0 || bitmap.height <= 0) return
        if (view.width == 0 || view.height == 0 || container.width == 0 || container.height == 0) {
            // Place it once both views have been laid out.
            val pending = if (view.width == 0 || view.height == 0) view else container
            pending.doOnLayout { render(container, view, bitmap) }
            return
        }
        val picture = displayedRect(view, bitmap)
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        val containerLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        // Where the container sits without its current translation.
        val baseX = containerLocation[0] - container.translationX
        val baseY = containerLocation[1] - container.translationY
        val right = viewLocation[0] + picture.right
        val bottom = viewLocation[1] + picture.bottom
        container.translationX = right - container.width - baseX
        container.translationY = bottom - container.height - baseY
    }

    /** The picture's rectangle in view's coordinates. */
    private fun displayedRect(view: View, bitmap: Bitmap): RectF {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                view.imageMatrix.mapRect(rect)
                rect.offset(view.paddingLeft.toFloat(), view.paddingTop.toFloat())
                return rect
            }
        }
        val content = RectF(
            view.paddingLeft.toFloat(),
            view.paddingTop.toFloat(),
            (view.width - view.paddingRight).toFloat(),
            (view.height - view.paddingBottom).toFloat(),
        )
        val rect = RectF()
        Matrix().apply {
            setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                content,
                Matrix.ScaleToFit.CENTER,
            )
        }.mapRect(rect, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()))
        return rect
    }
}
