package ixvelio.app.remove.network.model

import okhttp3.MultipartBody

/**
 * The parts of one erase request, filled in step by step by the request builder. Pictures and
 * masks are ready-made form parts; the session ids and the object list are kept as values and
 * become parts through the *Part functions (form names as the erase endpoint takes them). Unset
 * parts are left out of the request.
 */
class EraseObjectModel {
    var invokeSd: Boolean = false
    var sessionId: String = ""
    var originalSessionId: String? = null
    var originalImage: MultipartBody.Part? = null
    var maskBase: MultipartBody.Part? = null
    var maskBrush: MultipartBody.Part? = null
    var maskText: MultipartBody.Part? = null
    var maskWire: MultipartBody.Part? = null
    var maskObjects: List<MaskObject>? = null

    /** The session id as a form part; null while there is no session yet. */
    fun sessionIdPart(): MultipartBody.Part? =
        sessionId.takeIf { it.isNotEmpty() }?.let { MultipartBody.Part.createFormData("session_id", it) }

    fun originalSessionIdPart(): MultipartBody.Part? =
        originalSessionId?.takeIf { it.isNotEmpty() }?.let { MultipartBody.Part.createFormData("original_session_id", it) }

    /** The objects to erase as a JSON list part, e.g. [{"box":[1,2,3,4],"mask":"..."}]. */
    fun maskObjectsPart(): MultipartBody.Part? =
        maskObjects?.takeIf { it.isNotEmpty() }?.let {
            MultipartBody.Part.createFormData("mask_objects", it.joinToString(",", "[", "]"))
        }
}
