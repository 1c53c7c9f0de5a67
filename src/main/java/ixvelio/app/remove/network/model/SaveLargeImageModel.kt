/*
 * Collects the multipart parts for saving a large image: each setter builds one part under a fixed
 * field name from the companion constants, and any part that is never set stays null.
 */
package ixvelio.app.remove.network.model

import okhttp3.MultipartBody
import com.bumptech.glide.c_2
import java.io.File

data class SaveLargeImageModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var previewImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
) {
    /**
     * The setters can be called in any order, and calling one again replaces the part it stored
     * before.
     */
    fun setOriginalImageFile(file: File) {
        originalImage = c_2.c0(file, ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        previewImage = c_2.c0(file, PREVIEW_IMAGE)
    }

    fun setPreviewMask(file : File){
        maskBase = c_2.c0(file, PREVIEW_MASK)
    }

    /**
     * Wraps a plain string rather than a file, with "session_id" as the part name.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    /**
     * Field names passed with each file when its part is built.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }

}
