/*
 * Builds the two multipart form parts of a scan upload: a session id string and an image file.
 * Each setter replaces its part, and a part stays null until its setter has run.
 */
package ixvelio.app.remove.network.model

import okhttp3.MultipartBody

import okhttp3.MediaType.Companion.toMediaType

import java.io.File

import okhttp3.RequestBody.Companion.asRequestBody

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null
) {
    fun setOriginalPreviewImage(processingImageFile: File) {
        originalPreviewImage = MultipartBody.Part.createFormData(
            "original_preview_image",
            processingImageFile.name,
            processingImageFile.asRequestBody("image/*".toMediaType())
        )
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

}
