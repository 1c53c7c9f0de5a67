package lu

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import app.context.AppContextProvider
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlin.math.sqrt

/** Bitmap helpers of the layer renderers: the shared GPU renderer, alpha masks, outlines and shadows. */
object PlanLoader {

    /** One GPUImage for all layer adjustments, made on first use. */
    @JvmField
    val rendererLazy: Lazy<GPUImage> = lazy { GPUImage(AppContextProvider.getAppContext()) }

    /** The alpha channel of [source] as an ALPHA_8 bitmap. */
    @JvmStatic
    fun toAlphaMask(source: Bitmap): Bitmap = source.extractAlpha()

    /**
     * The growth step at which an outline of [offset] also spreads diagonally. Spreading
     * diagonally on about one step in 2.4 keeps the grown outline close to round.
     */
    @JvmStatic
    fun getNextOutlineIndex(offset: Int): Int = Math.round(offset / sqrt(2.0)).toInt()

    /**
     * [mask] (an alpha mask) painted in [color] and blurred by [blur] pixels, as an ARGB bitmap of
     * the mask's size (callers leave room around the shape for the blur).
     */
    @JvmStatic
    fun blurWithColor(mask: Bitmap, blur: Int, color: Int): Bitmap {
        val radius = blur.coerceAtLeast(0)
        val out = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        if (radius > 0) {
            paint.maskFilter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        Canvas(out).drawBitmap(mask, 0f, 0f, paint)
        return out
    }

    /** The filters in order as one filter; null for none. */
    @JvmStatic
    fun combineFilters(filters: List<*>): GPUImageFilter? {
        val list = filters.filterIsInstance<GPUImageFilter>()
        return when (list.size) {
            0 -> null
            1 -> list[0]
            else -> GPUImageFilterGroup(list)
        }
    }
}
