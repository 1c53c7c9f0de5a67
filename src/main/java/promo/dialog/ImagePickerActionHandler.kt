package promo.dialog

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The analytics names of a custom size dialog: its events start with the screen's tracking prefix
 * (for example "RESIZE_CLICK_APPLY").
 */
class ImagePickerActionHandler(private val trackingPrefix: String) {
    fun eventPrefix(): String = trackingPrefix
}

/** Logs one analytics event by name. */
class ScreenEventTracker(private val event: String) {
    fun track() {
        Firebase.analytics.logEvent(event, Bundle())
    }
}
