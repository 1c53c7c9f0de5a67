package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Decodes pictures from uris off the main thread. */
object BitmapLoader {

    /** The longest side a decoded picture keeps; larger pictures are subsampled. */
    private const val MAX_SIDE = 2048

    private fun open(context: Context, uri: Uri): InputStream? = when (uri.scheme) {
        null, "" -> File(uri.toString()).takeIf { it.exists() }?.inputStream()
        "file" -> uri.path?.let { File(it) }?.takeIf { it.exists() }?.inputStream()
        else -> context.contentResolver.openInputStream(uri)
    }

    /** The picture at uri (content, file or plain path), at most [MAX_SIDE] on its longer side. */
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@withContext null
            var sample = 1
            while ((maxOf(bounds.outWidth, bounds.outHeight) + sample - 1) / sample > MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            open(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
