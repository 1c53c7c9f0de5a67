@file:JvmName("PlanLoaderKt")

package lu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import app.billing.AppConfig
import app.context.AppContextProvider
import fonts.FontHelper
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bitmap work of the layer editor's layers: text rendered to a picture, alpha masks, and the
 * blurred, tinted masks that outlines and shadows are made of.
 */
object PlanLoader {

    /** The GPU filter renderer of layer adjustments, made on first use. */
    @JvmField
    val rendererLazy: Lazy<GPUImage> = lazy { GPUImage(AppContextProvider.getAppContext()) }

    /** The widest a text layer is drawn when its width is not known, in canvas pixels. */
    private const val DEFAULT_TEXT_WIDTH = 864

    /**
     * The text of item drawn on a clear bitmap width pixels wide (the layer's width in canvas
     * pixels), as tall as its lines need.
     */
    @JvmStatic
    fun renderText(item: TextItem, context: Context, width: Int): Bitmap {
        val density = context.resources.displayMetrics.scaledDensity
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = max(1f, item.textSize * density)
            color = item.textColor
            letterSpacing = item.letterSpacing
            typeface = FontHelper.typeface(android.widget.TextView(context), item.font, item.textStyle)
        }
        val text = if (item.allCaps) item.text.uppercase() else item.text
        val layoutWidth = if (width > 0) width else DEFAULT_TEXT_WIDTH
        val alignment = when (item.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setAlignment(alignment)
            .setLineSpacing(0f, if (item.lineHeight > 0f) item.lineHeight else 1f)
            .setIncludePad(true)
            .build()
        val height = max(1, layout.height)
        val bitmap = Bitmap.createBitmap(layoutWidth, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (Color.alpha(item.backgroundColor) != 0) canvas.drawColor(item.backgroundColor)
        layout.draw(canvas)
        return bitmap
    }

    /** The alpha channel of source as an ALPHA_8 bitmap of the same size. */
    @JvmStatic
    fun toAlphaMask(source: Bitmap): Bitmap {
        val mask = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ALPHA_8)
        Canvas(mask).drawBitmap(source, 0f, 0f, Paint())
        return mask
    }

    /**
     * The growth step on which an outline also spreads diagonally, given how far it has spread
     * (offset). The configured cross-round factor sets how round the outline comes out: the
     * higher it is, the more often diagonal steps come.
     */
    @JvmStatic
    fun getNextOutlineIndex(offset: Int): Int {
        val round = AppConfig.melvoVanEditorConfig().getFormattedOutlineCrossRound()
        return ceil(offset * round).roundToInt()
    }

    /** mask painted in color and blurred by blur pixels, on a clear bitmap of its size. */
    @JvmStatic
    fun blurWithColor(mask: Bitmap, blur: Int, color: Int): Bitmap {
        val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            if (blur > 0) maskFilter = BlurMaskFilter(blur.toFloat(), BlurMaskFilter.Blur.NORMAL)
        }
        Canvas(result).drawBitmap(mask.extractAlpha(), 0f, 0f, paint)
        return result
    }

    /** The filters in order as one filter; null for none. */
    @JvmStatic
    fun combineFilters(filters: List<*>): jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter? {
        val list = filters.filterIsInstance<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter>()
        return when (list.size) {
            0 -> null
            1 -> list[0]
            else -> jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup(list)
        }
    }
}
