package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.util.Base64
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Bitmap helpers for images that come back from the image services: an image arrives either as
 * an http(s) address to download or as base64 text (optionally a "data:image/...;base64," URL).
 */

/** Client for downloading result images; no cookies, modest timeouts. */
private val imageClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}

/** Whether the text is an http or https address. */
fun isFullUrl(url: String?): Boolean =
    url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

/** Downloads the bytes at [url]; null on an HTTP error or an empty body. Blocking. */
fun downloadBytes(url: String): ByteArray? {
    val request = Request.Builder().url(url).get().build()
    imageClient.newCall(request).execute().use { response ->
        if (!response.isSuccessful) return null
        return response.body?.bytes()?.takeIf { it.isNotEmpty() }
    }
}

/** The raw bytes of base64 text, accepting a data URL prefix; null if it is not base64. */
fun decodeBase64Bytes(encoded: String): ByteArray? {
    val payload = encoded.substringAfter("base64,", encoded).trim()
    if (payload.isEmpty()) return null
    return try {
        Base64.decode(payload, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Decodes an image given as base64 text or as an http(s) address (downloaded on the calling
 * thread). Null when the text is null, blank or not a decodable image.
 */
fun decodeBitmap(image: String?): Bitmap? = decodeImageText(image)

/** See [decodeBitmap]. */
private fun decodeImageText(image: String?): Bitmap? {
    if (image.isNullOrBlank()) return null
    val bytes = try {
        if (isFullUrl(image)) downloadBytes(image) else decodeBase64Bytes(image)
    } catch (e: Exception) {
        null
    } ?: return null
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Decodes an image given as base64 text, an http(s) address, a content or file Uri, or a file
 * path, off the main thread. Null when nothing decodable is found.
 */
suspend fun decodeBitmap(context: Context, image: String?): Bitmap? = withContext(Dispatchers.IO) {
    if (image.isNullOrBlank()) return@withContext null
    when {
        isFullUrl(image) -> decodeBitmap(image)
        image.startsWith("content://") || image.startsWith("file://") || image.startsWith("android.resource://") ->
            loadBitmapFromUri(context, Uri.parse(image))
        image.startsWith("/") && File(image).isFile -> BitmapFactory.decodeFile(image)
        else -> decodeBitmap(image)
    }
}

/** Same as [decodeBitmap] with a context. */
suspend fun loadBitmap(context: Context, image: String?): Bitmap? = decodeBitmap(context, image)

/** Reads and decodes the image behind [uri]; null when it cannot be opened or decoded. */
fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? = try {
    if (uri.scheme == null || uri.scheme == "file") {
        uri.path?.let { BitmapFactory.decodeFile(it) }
    } else {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
} catch (e: Exception) {
    null
}

/** Loads the image at a file path or Uri string; null when it cannot be read. */
fun loadBitmapFromPath(context: Context, path: String?): Bitmap? {
    if (path.isNullOrBlank()) return null
    return if (path.startsWith("/")) BitmapFactory.decodeFile(path) else loadBitmapFromUri(context, Uri.parse(path))
}

/** Encodes the bitmap as base64 text (no line breaks) in the given format. */
fun Bitmap.toBase64(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
): String {
    val out = ByteArrayOutputStream()
    compress(format, quality, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/**
 * Crops [bounds] (in bitmap pixels, clamped to the bitmap) out of this bitmap and encodes the crop
 * as base64 PNG. Null when the clamped area is empty.
 */
fun Bitmap.cropToBase64(bounds: RectF): String? {
    val left = bounds.left.roundToInt().coerceIn(0, width)
    val top = bounds.top.roundToInt().coerceIn(0, height)
    val right = bounds.right.roundToInt().coerceIn(left, width)
    val bottom = bounds.bottom.roundToInt().coerceIn(top, height)
    if (right - left <= 0 || bottom - top <= 0) return null
    val crop = Bitmap.createBitmap(this, left, top, right - left, bottom - top)
    return try {
        crop.toBase64()
    } finally {
        if (crop !== this) crop.recycle()
    }
}

/** Recycles the bitmap unless it is null or already recycled. */
fun Bitmap?.recycleBitmap() {
    if (this != null && !isRecycled) recycle()
}

/** The number of bytes the bitmap's pixels take; 0 for a recycled bitmap. */
fun Bitmap.byteSize(): Int = if (isRecycled) 0 else allocationByteCount

/**
 * Whether this is a path to an image file that can be uploaded as is: an existing file ending in
 * .png, .jpg, .jpeg or .webp.
 */
fun String?.isValidImagePath(): Boolean {
    if (isNullOrBlank()) return false
    val file = File(this)
    return file.isFile && file.extension.lowercase() in setOf("png", "jpg", "jpeg", "webp")
}

/** Decodes base64 image text or an http(s) image (downloaded on the calling thread); see [decodeBitmap]. */
@Suppress("UnusedReceiverParameter")
fun Context.decodeBitmap(image: String?): Bitmap? = decodeImageText(image)
