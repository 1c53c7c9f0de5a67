/*
 * Click handler for the home bottom banner and the limited-deal popup: each invocation logs one
 * Firebase Analytics event with an empty Bundle and runs the dismiss callback, the event name
 * picked by index.
 */
package app.home

import android.os.Bundle
import home.PlanLoader
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class BannerClickAction(
    private val analytics: PlanLoader,
    private val onDismiss: () -> Unit,
    private val index: Int,
) : () -> Unit {
    /**
     * Takes its arguments in the reverse order and fixes index to 0, the banner-click case.
     */
    constructor(onDismiss: () -> Unit, analytics: PlanLoader) : this(analytics, onDismiss, 0)

    override fun invoke() {
        when (index) {
            // Here dismiss runs before the event is logged; both close cases log first and dismiss
            // after.
            0 -> {
                onDismiss()
                Bundle().also { Firebase.analytics.logEvent("HOMEPAGE_CLICK_BOTTOM_BANNER", it) }
            }

            1 -> {
                Bundle().also { Firebase.analytics.logEvent("HOMEPAGE_BOTTOM_BANNER_CLICK_CLOSE", it) }
                onDismiss()
            }

            else -> {
                Bundle().also { Firebase.analytics.logEvent("LIMITED_DEAL_POPUP_CLICK_CLOSE", it) }
                onDismiss()
            }
        }
    }
}
