package ixvelio.app.remove.screen.home

import android.app.Activity
import android.view.View
import app.ads.AdsManager
import app.lifecycle.AppPrefs

/**
 * The ads home shows a free user: the banner under the tools and the full-screen ad before a tool
 * opens. A premium user gets none, and with ads switched off (or no ad filled) home goes on as if
 * there were none.
 */
class AdController(private val adsManager: AdsManager) {

    /** Ads are shown to this user: not premium, and ads are enabled and allowed. */
    fun isAdsEnabled(): Boolean = !AppPrefs.checkAndRunFallback() && adsManager.canShowAds()

    /** The banner's view, or null when no banner is shown. */
    fun createBannerView(): View? = if (AppPrefs.checkAndRunFallback()) null else adsManager.createBannerView()

    /**
     * Shows a full-screen ad when one is ready and then runs [next]; without ads [next] runs at
     * once.
     */
    fun showInterstitialThen(activity: Activity, next: () -> Unit) {
        if (!isAdsEnabled()) {
            next()
            return
        }
        adsManager.showInterstitial(activity) { next() }
    }
}
