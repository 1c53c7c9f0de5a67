package ixvelio.app.remove.network.model

import lh.b_2

/**
 * Every field is nullable and defaults to null, so callers must check each before use.
 */
data class EraseObjectResponse(
    @b_2("session_id")
    val sessionId: String? = null,
    @b_2("event_id")
    val eventId: String? = null,
    @b_2("edited_image")
    val editedImage: Image? = null,
    @b_2("result_session_id")
    val resultSessionId: String? = null,
    ) {
    data class Image(
        @b_2("image_id")
        val imageId: String?,
        @b_2("image")
        val image: String?,
        @b_2("mask")
        val mask: String?,
    )
}
