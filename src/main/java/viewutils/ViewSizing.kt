package viewutils

import android.view.View
import android.view.ViewGroup

/**
 * Sizes this view to the largest box of width-to-height [ratio] that fits in [maxWidth] x
 * [maxHeight] once [margin] is kept free on every side, the margin included in the size.
 */
fun View.fitToAspectRatio(ratio: Float, maxWidth: Int, maxHeight: Int, margin: Float) {
    if (ratio <= 0f) return
    val innerWidth = (maxWidth - 2 * margin).coerceAtLeast(1f)
    val innerHeight = (maxHeight - 2 * margin).coerceAtLeast(1f)
    val width: Float
    val height: Float
    if (innerWidth / innerHeight > ratio) {
        height = innerHeight
        width = innerHeight * ratio
    } else {
        width = innerWidth
        height = innerWidth / ratio
    }
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = (width + 2 * margin).toInt()
    params.height = (height + 2 * margin).toInt()
    layoutParams = params
}
