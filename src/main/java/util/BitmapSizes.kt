package util

import android.graphics.Bitmap

/** Memory sizes of bitmaps. */
object BitmapSizes {
    /** Bytes the bitmap's pixels occupy (its allocation, which may exceed width x height x depth). */
    @JvmStatic
    fun byteSize(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
