/*
 * Maps a scan reply's JSON keys onto fields. Every field has a default, and suggestObjectIds
 * defaults to null rather than an empty list.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("detected_objects") val objects: List<DetectObjectModel> = listOf(),
    @SerializedName("suggest_object_ids") val suggestObjectIds: List<String>? = null
)
