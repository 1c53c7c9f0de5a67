package ixvelio.app.remove.screen.photoeditor.filter

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * Applies the editor's filters to bitmaps on the CPU. The editor's filters are colour matrices
 * ([ColorMatrixFilter]); a GPUImageFilterGroup applies its members in order, and any other filter
 * (the plain GPUImageFilter of "no filter") leaves the pixels as they are.
 */
object FilterRenderer {

    /** The combined matrix of [filter], or null when it changes nothing. */
    @JvmStatic
    fun matrixOf(filter: GPUImageFilter?): FloatArray? = when (filter) {
        null -> null
        is ColorMatrixFilter -> if (filter.intensity <= 0f) null else filter.effectiveMatrix()
        is GPUImageFilterGroup -> filter.filters.mapNotNull { matrixOf(it) }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, m -> ColorMatrixFilter.concat(acc, m) }
        else -> null
    }

    /**
     * A new bitmap with [filter] applied to [source]; [source] itself is never changed. A filter
     * that changes nothing gives a plain copy.
     */
    @JvmStatic
    fun render(source: Bitmap, filter: GPUImageFilter?): Bitmap {
        val matrix = matrixOf(filter)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val out = source.copy(if (config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config, true)
        if (matrix != null) applyMatrix(out, matrix)
        return out
    }

    /** Applies a 4x5 colour matrix to every pixel of the mutable [bitmap] in place. */
    @JvmStatic
    fun applyMatrix(bitmap: Bitmap, m: FloatArray) {
        val width = bitmap.width
        val height = bitmap.height
        val row = IntArray(width)
        for (y in 0 until height) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                val c = row[x]
                val a = (c ushr 24) and 0xff
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                val nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4])
                val ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9])
                val nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14])
                val na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19])
                row[x] = (na shl 24) or (nr shl 16) or (ng shl 8) or nb
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1)
        }
    }

    private fun clamp(v: Float): Int = when {
        v <= 0f -> 0
        v >= 255f -> 255
        else -> (v + 0.5f).toInt()
    }

    /** [source] scaled so that its longer side is at most [maxSide] (the same bitmap when smaller). */
    @JvmStatic
    fun scaleDown(source: Bitmap, maxSide: Int): Bitmap {
        val longer = maxOf(source.width, source.height)
        if (maxSide <= 0 || longer <= maxSide) return source
        val ratio = maxSide.toFloat() / longer
        return Bitmap.createScaledBitmap(
            source,
            maxOf(1, (source.width * ratio).toInt()),
            maxOf(1, (source.height * ratio).toInt()),
            true,
        )
    }
}
