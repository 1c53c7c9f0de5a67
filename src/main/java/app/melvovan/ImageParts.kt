package app.melvovan

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Multipart parts of the layer editor's uploads. */
object ImageParts {
    /** file as the form part name, sent with its file name as an image. */
    @JvmStatic
    fun of(file: File, name: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
}
