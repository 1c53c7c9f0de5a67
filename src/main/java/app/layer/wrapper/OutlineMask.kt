package app.layer.wrapper

import android.graphics.Bitmap

/**
 * A cached step of an outline: the alpha mask grown index pixels out from the layer, and the
 * diagonal-growth offset the renderer had reached, so a later outline can resume from it.
 */
class OutlineMask(
    @JvmField val bitmap: Bitmap,
    @JvmField val index: Int,
    @JvmField val offset: Int,
) {
    /** How far the mask has been grown, in pixels. */
    val size: Int
        get() = index
}
