package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * The sky picture at [data] (a url, a file path or a content uri, as the sky list gives them),
 * decoded in software so it can be drawn into a new bitmap; null when it can't be loaded.
 */
internal suspend fun loadSkyBitmap(context: Context, data: String): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(data)
        .allowHardware(false)
        .build()
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
    return result.drawable.asBitmap()
}

private fun Drawable.asBitmap(): Bitmap? {
    (this as? BitmapDrawable)?.bitmap?.let { return it }
    val width = intrinsicWidth.takeIf { it > 0 } ?: return null
    val height = intrinsicHeight.takeIf { it > 0 } ?: return null
    return toBitmap(width, height, Bitmap.Config.ARGB_8888)
}

/**
 * The average colour of [drawable]: the mean of its opaque pixels, read from a copy at most 64
 * pixels on a side. Null when it has no size or no opaque pixel.
 */
internal fun averageColorOf(drawable: Drawable): Int? {
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    if (width <= 0 || height <= 0) return null
    val scale = minOf(1f, 64f / maxOf(width, height))
    val small = drawable.toBitmap(
        maxOf(1, (width * scale).toInt()),
        maxOf(1, (height * scale).toInt()),
        Bitmap.Config.ARGB_8888,
    )
    val pixels = IntArray(small.width * small.height)
    small.getPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
    var red = 0L
    var green = 0L
    var blue = 0L
    var count = 0
    for (pixel in pixels) {
        if (Color.alpha(pixel) < 128) continue
        red += Color.red(pixel)
        green += Color.green(pixel)
        blue += Color.blue(pixel)
        count++
    }
    if (count == 0) return null
    return Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
}
