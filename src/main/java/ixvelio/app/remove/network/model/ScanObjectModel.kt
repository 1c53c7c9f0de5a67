package ixvelio.app.remove.network.model

import dn.h_2

import en.a_2

import java.io.File

import app.headers.h0_2
import app.headers.r0_2

/**
 * Both parts start null and are set only by their setters, which overwrite any earlier value.
 */
data class ScanObjectModel(
    var sessionId: h0_2? = null,
    var originalPreviewImage: h0_2? = null
) {
    fun setOriginalPreviewImage(processingImageFile: File) {
        originalPreviewImage = h_2.k(
            "original_preview_image",
            processingImageFile.name,
            r0_2.Companion.a(processingImageFile, a_2.h("image/*"))
        )
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = h_2.j("session_id", sessionId)
    }

}
