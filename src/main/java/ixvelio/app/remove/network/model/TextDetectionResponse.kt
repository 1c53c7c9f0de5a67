/*
 * Carries a text-detection reply. The session id and mask are declared non-null, while the event
 * id and the text and wire flags may be null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class TextDetectionResponse(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("event_id") val eventId: String?,
    @SerializedName("mask") val mask: String,
    @SerializedName("having_text") val havingText: Boolean?,
    @SerializedName("having_wire") val havingWire: Boolean?
)
