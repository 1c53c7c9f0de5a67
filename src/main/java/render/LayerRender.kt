@file:JvmName("LayerRender")

package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import java.util.Locale
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws this layer's bitmap onto an export canvas the way the layer shows on screen: stretched
 * over the layer view's box, scaled and rotated about the view's pivot as transformInfo says,
 * moved to the view's place in its container, and scaled from the container's width to the
 * canvas's width.
 */
fun View.drawBitmapLayer(canvas: Canvas, bitmap: Bitmap, transformInfo: LayerTransformInfo) {
    if (bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0 || width <= 0 || height <= 0) return
    val containerWidth = (parent as? View)?.width?.takeIf { it > 0 } ?: width
    val toCanvas = canvas.width.toFloat() / containerWidth
    val matrix = Matrix()
    matrix.setRectToRect(
        RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
        RectF(0f, 0f, width.toFloat(), height.toFloat()),
        Matrix.ScaleToFit.FILL,
    )
    matrix.postScale(transformInfo.scaleX, transformInfo.scaleY, pivotX, pivotY)
    matrix.postRotate(transformInfo.rotation, pivotX, pivotY)
    matrix.postTranslate(left + translationX, top + translationY)
    matrix.postScale(toCanvas, toCanvas)
    canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
}

/** One adjustment as a colour matrix; value is the slider's, -100..100 (opacity 0..100). */
private fun adjustMatrix(id: String, value: Float): ColorMatrix? {
    val key = id.lowercase(Locale.US)
    val v = value / 100f
    val m = ColorMatrix()
    when {
        "opacity" in key || "alpha" in key -> m.setScale(1f, 1f, 1f, value.coerceIn(0f, 100f) / 100f)
        "bright" in key -> {
            val offset = v * 127.5f
            m.set(floatArrayOf(1f, 0f, 0f, 0f, offset, 0f, 1f, 0f, 0f, offset, 0f, 0f, 1f, 0f, offset, 0f, 0f, 0f, 1f, 0f))
        }
        "contrast" in key -> {
            val c = 1f + v
            val t = 127.5f * (1f - c)
            m.set(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
        }
        "satur" in key || "vibran" in key -> m.setSaturation((1f + v).coerceAtLeast(0f))
        "expos" in key -> {
            val s = 2f.pow(v)
            m.setScale(s, s, s, 1f)
        }
        "warm" in key || "temp" in key -> m.setScale(1f + v * 0.2f, 1f, 1f - v * 0.2f, 1f)
        "tint" in key -> m.setScale(1f, 1f - v * 0.2f, 1f, 1f)
        "hue" in key -> {
            // Rotation of the colour wheel about the grey axis, value 100 = 180 degrees.
            val angle = Math.toRadians((v * 180f).toDouble())
            val c = cos(angle).toFloat()
            val s = sin(angle).toFloat()
            val lr = 0.213f
            val lg = 0.715f
            val lb = 0.072f
            m.set(floatArrayOf(
                lr + c * (1 - lr) + s * -lr, lg + c * -lg + s * -lg, lb + c * -lb + s * (1 - lb), 0f, 0f,
                lr + c * -lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * -lb + s * -0.283f, 0f, 0f,
                lr + c * -lr + s * -(1 - lr), lg + c * -lg + s * lg, lb + c * (1 - lb) + s * lb, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            ))
        }
        else -> return null
    }
    return m
}

/**
 * A new bitmap with adjusts applied (colour matrices, in list order), or bitmap itself when none
 * of them changes anything. Unknown adjustment ids are skipped.
 */
suspend fun applyAdjusts(bitmap: Bitmap, adjusts: List<LayerAdjust>): Bitmap = withContext(Dispatchers.Default) {
    val combined = ColorMatrix()
    var changed = false
    for (adjust in adjusts) {
        val neutral = if ("opacity" in adjust.id.lowercase(Locale.US)) 100f else 0f
        if (adjust.value == neutral) continue
        val m = adjustMatrix(adjust.id, adjust.value) ?: continue
        combined.postConcat(m)
        changed = true
    }
    if (!changed || bitmap.isRecycled) return@withContext bitmap
    val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = ColorMatrixColorFilter(combined)
    }
    Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
    result
}
