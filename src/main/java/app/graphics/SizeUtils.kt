package app.graphics

import android.util.Size

/** Sizes for fitting pictures into frames. */
object SizeUtils {

    /**
     * The largest width x height with width / height = aspectRatio that fits in
     * maxWidth x maxHeight (each side at least 1).
     */
    @JvmStatic
    fun fitAspectRatio(aspectRatio: Float, maxWidth: Int, maxHeight: Int): Size {
        if (aspectRatio <= 0f || maxWidth <= 0 || maxHeight <= 0) {
            return Size(maxOf(1, maxWidth), maxOf(1, maxHeight))
        }
        var width = maxWidth.toFloat()
        var height = width / aspectRatio
        if (height > maxHeight) {
            height = maxHeight.toFloat()
            width = height * aspectRatio
        }
        return Size(maxOf(1, Math.round(width)), maxOf(1, Math.round(height)))
    }
}
