@file:JvmName("BitmapRecycling")

package imaging

import android.graphics.Bitmap

/** Recycles the bitmap unless it already is; returns whether this call recycled it. */
fun Bitmap.recycleSafely(): Boolean {
    if (isRecycled) return false
    recycle()
    return true
}
