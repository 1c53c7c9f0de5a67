package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ixvelio.app.remove.R
import java.io.File
import kotlin.properties.ReadOnlyProperty
import transform.TransformInfo

/**
 * Bitmap and image-view helpers: sizing a view to the picture it shows, mapping a drawable's
 * bounds, view transforms, merging bitmaps, and fragment arguments.
 */
object BitmapUtils {

    /** dp to pixels with the display metrics of context. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Sizes view to the largest box with the picture's aspect ratio that fits its parent (or the
     * fragment's view when it has no laid-out parent), so the picture fills it exactly.
     */
    @JvmStatic
    fun fitViewToBitmap(fragment: Fragment, view: View, bitmap: Bitmap?) {
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) return
        fitViewToSize(fragment, view, bitmap.width, bitmap.height)
    }

    /** Shows bitmap's shape in view: the view is sized like [fitViewToBitmap]. */
    @JvmStatic
    fun showBitmap(fragment: Fragment, view: View, bitmap: Bitmap?) = fitViewToBitmap(fragment, view, bitmap)

    /** Like [fitViewToBitmap], reading the picture's size from uri without decoding it. */
    @JvmStatic
    fun bindImageUri(fragment: Fragment, view: View, uri: Uri?) {
        val path = uri?.path ?: return
        if (!File(path).exists()) return
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return
        fitViewToSize(fragment, view, options.outWidth, options.outHeight)
    }

    private fun fitViewToSize(fragment: Fragment, view: View, imageWidth: Int, imageHeight: Int) {
        val container = (view.parent as? View)?.takeIf { it.width > 0 && it.height > 0 }
            ?: fragment.view?.takeIf { it.width > 0 && it.height > 0 }
        if (container == null) {
            // Not laid out yet: try again once the container has a size.
            view.post {
                val parent = (view.parent as? View) ?: fragment.view
                if (parent != null && parent.width > 0 && parent.height > 0) {
                    fitViewToSize(fragment, view, imageWidth, imageHeight)
                }
            }
            return
        }
        val maxWidth = container.width - container.paddingLeft - container.paddingRight
        val maxHeight = container.height - container.paddingTop - container.paddingBottom
        fitToAspectRatio(view, imageWidth.toFloat() / imageHeight, maxWidth, maxHeight, 0f)
    }

    /**
     * Sets view's layout size to the largest width x height with width / height = aspectRatio
     * inside maxWidth x maxHeight, less margin on every side.
     */
    @JvmStatic
    fun fitToAspectRatio(view: View, aspectRatio: Float, maxWidth: Int, maxHeight: Int, margin: Float) {
        if (aspectRatio <= 0f || maxWidth <= 0 || maxHeight <= 0) return
        val availableWidth = maxWidth - 2 * margin
        val availableHeight = maxHeight - 2 * margin
        if (availableWidth <= 0f || availableHeight <= 0f) return
        var width = availableWidth
        var height = width / aspectRatio
        if (height > availableHeight) {
            height = availableHeight
            width = height * aspectRatio
        }
        val params = view.layoutParams ?: return
        val newWidth = Math.round(width)
        val newHeight = Math.round(height)
        if (params.width != newWidth || params.height != newHeight) {
            params.width = newWidth
            params.height = newHeight
            view.layoutParams = params
        }
    }

    /**
     * Where imageView's drawable lands under matrix, in view coordinates (the view's padding
     * included). Empty when the view has no drawable.
     */
    @JvmStatic
    fun mapDrawableBounds(imageView: ImageView, matrix: Matrix): RectF {
        val drawable = imageView.drawable ?: return RectF()
        val rect = RectF(drawable.bounds)
        if (rect.isEmpty) {
            rect.set(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        }
        matrix.mapRect(rect)
        rect.offset(imageView.paddingLeft.toFloat(), imageView.paddingTop.toFloat())
        return rect
    }

    /** Applies info's rotation, uniform scale and translation to view. */
    @JvmStatic
    fun applyTransform(view: View, info: TransformInfo) {
        view.rotation = info.rotation
        view.scaleX = info.scale
        view.scaleY = info.scale
        view.translationX = info.translationX
        view.translationY = info.translationY
    }

    /**
     * A new bitmap the size of base (or of overlay when base is null) with base drawn first and
     * overlay stretched over it. Null when there is no overlay.
     */
    @JvmStatic
    fun mergeBitmaps(overlay: Bitmap?, base: Bitmap?, paint: Paint?): Bitmap? {
        if (overlay == null || overlay.isRecycled) return null
        val target = base?.takeIf { !it.isRecycled }
        val width = target?.width ?: overlay.width
        val height = target?.height ?: overlay.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (target != null) canvas.drawBitmap(target, 0f, 0f, null)
        val matrix = Matrix().apply {
            setScale(width.toFloat() / overlay.width, height.toFloat() / overlay.height)
        }
        canvas.drawBitmap(overlay, matrix, paint ?: Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        return result
    }

    /** Whether an applied value (an outline, a shadow...) is set. */
    @JvmStatic
    fun isActive(applied: Any?): Boolean = applied != null

    /** The watermark container of the fragment's screen, when it has one. */
    @JvmStatic
    fun findView(fragment: Fragment): View? =
        fragment.view?.findViewById(R.id.watermark_container)
            ?: fragment.activity?.findViewById(R.id.watermark_container)

    /** A fragment property read from its arguments under key, or default when absent. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> bundleArgument(default: T, key: String): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ ->
            val value = fragment.arguments?.get(key)
            if (value is T) value else default
        }
}
