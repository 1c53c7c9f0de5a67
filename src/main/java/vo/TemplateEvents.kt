@file:JvmName("TemplateEvents")

package vo

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** An analytics event ready to be sent with log(). */
class AnalyticsEvent(
    private val client: FirebaseAnalytics,
    val name: String,
    val params: Bundle,
) {
    fun log() = client.logEvent(name, params)
}

/** A template picked in the template list, by its id. */
fun templateClickEvent(client: FirebaseAnalytics, templateId: String): AnalyticsEvent =
    AnalyticsEvent(client, "TEMPLATE_LIST_CLICK_TEMPLATE", Bundle().apply { putString("template_id", templateId) })
