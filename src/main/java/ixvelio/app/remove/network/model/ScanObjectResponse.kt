package ixvelio.app.remove.network.model

import lh.b_2

/**
 * Every field defaults to an empty value except suggestObjectIds, which defaults to null.
 */
data class ScanObjectResponse(
    @b_2("event_id") val eventId: String = "",
    @b_2("session_id") val sessionId: String = "",
    @b_2("detected_objects") val objects: List<DetectObjectModel> = listOf(),
    @b_2("suggest_object_ids") val suggestObjectIds: List<String>? = null
)
