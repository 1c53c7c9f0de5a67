/*
 * Wraps a scope lookup as a function object: each invoke asks ColorUtils for the scope tied to the
 * held ComponentCallbacks and resolves the one class chosen by kind.
 */
package app.startup

import android.content.ComponentCallbacks
import api.integrity.ApiService
import app.ads.AdsManager
import app.analytics.AnalyticsTracker
import app.billing.BitmapSaver
import app.billing.EnhanceVideoRepository
import app.admob.AdsConfig
import app.config.AdsPreferences
import app.core2.ColorUtils
import app.home.BillingPlanHolder
import app.platform.NotificationChannelHelper
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.repository.SubscriptionRepository

// Resolves the dependency selected by kind from the component's scope
class KoinInjectProvider(
    val callbacks: ComponentCallbacks,
    val kind: Int,
) : () -> Any? {
    /**
     * The scope is fetched again on every call rather than cached, so the result depends on what
     * ColorUtils returns for callbacks at that moment.
     */
    override fun invoke(): Any? {
        // Kinds map to classes many-to-one: 5, 6, 7, 11, 12, 13, 17, 19, 20, 21, 22, 24 and 25 all
        // resolve AdsManager, 4 and 18 resolve OpenAdsManager, and 8, 9, 10, 26 and 27 resolve
        // AdsConfig.
        return when (kind) {
            // Kinds 0 to 3, 14 to 16 and 23 each resolve a class that no other kind resolves, so
            // changing one of those branches affects only that kind.
            0 -> ColorUtils.getScope(callbacks).get(null, AnalyticsTracker::class, null)
            1 -> ColorUtils.getScope(callbacks).get(null, NotificationChannelHelper::class, null)
            2 -> ColorUtils.getScope(callbacks).get(null, ApiService::class, null)
            3 -> ColorUtils.getScope(callbacks).get(null, BillingPlanHolder::class, null)
            4 -> ColorUtils.getScope(callbacks).get(null, OpenAdsManager::class, null)
            5 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            6 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            7 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            8 -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
            9 -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
            10 -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
            11 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            12 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            13 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            14 -> ColorUtils.getScope(callbacks).get(null, EnhanceVideoRepository::class, null)
            15 -> ColorUtils.getScope(callbacks).get(null, SubscriptionRepository::class, null)
            16 -> ColorUtils.getScope(callbacks).get(null, BitmapSaver::class, null)
            17 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            18 -> ColorUtils.getScope(callbacks).get(null, OpenAdsManager::class, null)
            19 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            20 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            21 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            22 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            23 -> ColorUtils.getScope(callbacks).get(null, AdsPreferences::class, null)
            24 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            25 -> ColorUtils.getScope(callbacks).get(null, AdsManager::class, null)
            26 -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
            // Kind 27 and every unlisted value, such as 28 or -1, resolve AdsConfig, the latter
            // through the else branch below.
            27 -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
            else -> ColorUtils.getScope(callbacks).get(null, AdsConfig::class, null)
        }
    }
}
