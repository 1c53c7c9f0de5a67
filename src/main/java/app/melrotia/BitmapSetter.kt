/*
 * Stores a nullable bitmap into a TrimRangeState: mode 0 sets its thumbnail, any other mode its
 * overlay bitmap.
 */
package app.melrotia

import android.graphics.Bitmap

class BitmapSetter(
    private val target: TrimRangeState,
    private val mode: Int
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        when (mode) {
            0 -> target.thumbnail = bitmap
            else -> target.overlayBitmap = bitmap
        }
    }
}
