package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Cuts object masks out of a picture for the object list. */
object BitmapMasks {

    /**
     * The part of bitmap inside box (pixels, clamped to the bitmap), as a base64 PNG without line
     * breaks. Null when the box and the bitmap don't overlap.
     */
    @JvmStatic
    fun cropToBase64(bitmap: Bitmap, context: Context, box: RectF): String? {
        val rect = Rect()
        box.roundOut(rect)
        if (!rect.intersect(0, 0, bitmap.width, bitmap.height) || rect.isEmpty) return null
        val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        val out = ByteArrayOutputStream()
        cropped.compress(Bitmap.CompressFormat.PNG, 100, out)
        if (cropped !== bitmap) cropped.recycle()
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
