package app.remove.ui

import android.graphics.Bitmap

/**
 * BackgroundBitmapProcessor's work: the bitmap with its longer side at most maxSize pixels (as
 * ImageQuality's sizes are meant), or the bitmap itself when it is no larger.
 */
fun processBitmapBlock(bitmap: Bitmap, maxSize: Int): Bitmap {
    val longer = maxOf(bitmap.width, bitmap.height)
    if (longer <= maxSize) return bitmap
    val scale = maxSize.toFloat() / longer
    return Bitmap.createScaledBitmap(
        bitmap,
        maxOf(1, (bitmap.width * scale).toInt()),
        maxOf(1, (bitmap.height * scale).toInt()),
        true,
    )
}
