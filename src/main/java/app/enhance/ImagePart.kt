package app.enhance

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Multipart form parts for the image uploads of the processing screens. */
object ImagePart {

    /** The file as the form field [name], sent under its own file name with an image type. */
    @JvmStatic
    fun of(file: File, name: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody(mediaTypeOf(file)))

    private fun mediaTypeOf(file: File) = when (file.extension.lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }.toMediaTypeOrNull()
}
