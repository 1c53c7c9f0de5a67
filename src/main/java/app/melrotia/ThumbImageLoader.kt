package app.melrotia

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation

/**
 * Loads the range bar's thumb images: a drawable resource drawn at [Size] with the thumb's
 * rounded corners, handed over as a software bitmap (null when it could not be loaded).
 */
object ThumbImageLoader {

    @JvmStatic
    fun loadResource(
        context: Context,
        @DrawableRes resId: Int,
        transform: Transformation,
        size: Size,
        onLoaded: (Bitmap?) -> Unit,
    ) {
        val request = ImageRequest.Builder(context)
            .data(resId)
            .size(size)
            .transformations(transform)
            .allowHardware(false)
            .target(
                onSuccess = { drawable -> onLoaded(drawable.toBitmap()) },
                onError = { onLoaded(null) },
            )
            .build()
        context.imageLoader.enqueue(request)
    }
}

/** Loads this thumb's images at [thumbRange], rounded by [padding] (see [TrimRangeState.b]). */
fun TrimRangeState.loadThumbnails(context: Context, thumbRange: Size, padding: Transformation) =
    b(context, thumbRange, padding)
