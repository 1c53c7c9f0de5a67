/*
 * Click handlers for the saved-image popup. Each logs a Firebase Analytics event, new image or go
 * home, with the session and image ids, then runs the caller's onClick. Null ids are logged as
 * empty strings.
 */
package app.editor3

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal class SavedImagePopupAction( private val sessionId: String?, private val imageId: String?, private val onClick: ()->Unit) : ()->Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("session_id", sessionId ?: "")
        bundle.putString("image_id", imageId ?: "")
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle)
        onClick()
    }
}

/**
 * Same as SavedImagePopupAction except for the event name.
 */
internal class SavedImageHomeAction( private val sessionId: String?, private val imageId: String?, private val onClick: ()->Unit) : ()->Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("session_id", sessionId ?: "")
        bundle.putString("image_id", imageId ?: "")
        Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle)
        onClick()
    }
}
