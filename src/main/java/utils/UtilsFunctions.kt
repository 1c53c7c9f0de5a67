package utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.core2.getFileUri
import extensions.decodeBitmap
import extensions.getStringByName
import java.io.File
import kotlin.math.roundToInt

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/**
 * Decodes this base64 text or http(s) address (downloaded on the calling thread) as an image.
 * @throws IllegalArgumentException when it is not a decodable image.
 */
fun String.toBitmap(): Bitmap =
    decodeBitmap(this) ?: throw IllegalArgumentException("Not a decodable image")

/** Whether this path names an existing file; a null or blank path does not. */
fun String?.fileExists(): Boolean = !isNullOrBlank() && File(this).exists()

/**
 * The largest size with the width/height [ratio] that fits in maxWidth x maxHeight. A
 * non-positive ratio or box gives 0 x 0.
 */
fun fitSize(ratio: Float, maxWidth: Int, maxHeight: Int): Size {
    if (ratio <= 0f || maxWidth <= 0 || maxHeight <= 0) return Size(0, 0)
    return if (maxWidth / ratio <= maxHeight) {
        Size(maxWidth, (maxWidth / ratio).roundToInt())
    } else {
        Size((maxHeight * ratio).roundToInt(), maxHeight)
    }
}

/** The string resource named [name]; see [getStringByName]. */
fun Context.getStringByIdName(name: String?): String? = getStringByName(name)

/** A shareable Uri for [file]; see [getFileUri]. */
fun getUriForFile(context: Context, file: File): Uri = context.getFileUri(file)

/**
 * Puts the pairs into this fragment's arguments, creating the arguments bundle when there is none;
 * existing keys are overwritten.
 */
fun Fragment.putArgument(vararg pairs: Pair<String, Any?>) {
    val args = arguments ?: android.os.Bundle().also { arguments = it }
    args.putAll(bundleOf(*pairs))
}
