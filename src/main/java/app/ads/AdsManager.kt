/*
 * Initializes the ad SDKs behind a consent check and hands out interstitial, rewarded and banner
 * ads, showing each only when ads are enabled and consent allows them. initialize marks the start
 * and returns early when ads are off. When the remote flag is set, it waits for the consent
 * update. It then runs ConsentInitializer under a 30-second limit. The show methods check
 * canShowAds first and report true at once when no ad may appear. showRewarded falls back to the
 * interstitial and starts a rewarded load when no rewarded ad is ready.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.admob.AdsConfig
import app.admob.ConsentInfoFailureListener
import app.admob.ConsentInfoSuccessListener
import app.config.AdsPreferences
import app.billing.AppConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import logging.AppLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentRequestParameters
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.remove.ads.admob.OpenAdsManager

// display ads
class AdsManager(
    val context: Context,
    val consent: AdsConfig,
    val settings: AdsPreferences,
    val appOpenAds: OpenAdsManager,
    val bannerAds: AdsContext
) {

    /**
     * Set to true as the very first step of initialize, so it is true even when ads are disabled
     * or consent stops the setup.
     */
    var initStarted = false

    /**
     * Each holder is built only on the first read of .value, so no ad object exists until a getter
     * or show method needs it.
     */
    @JvmField val interstitialAdOne = lazy {
        InterstitialAdManager(context, "YOUR_INTERSTITIAL_AD_UNIT_ID_1")
    }
    @JvmField val interstitialAdTwo = lazy {
        InterstitialAdManager(context, "YOUR_INTERSTITIAL_AD_UNIT_ID_2")
    }
    @JvmField val interstitialAdThree = lazy {
        InterstitialAdManager(context, "YOUR_INTERSTITIAL_AD_UNIT_ID_3")
    }
    /**
     * rewardedAdOne serves getRewardedAdLoader and showRewarded, while getRewardedAd returns
     * rewardedAdTwo, so the two getters hand out different holders.
     */
    @JvmField val rewardedAdOne = lazy {
        RewardedAdHolder(context, "YOUR_REWARDED_AD_UNIT_ID_1")
    }
    @JvmField val rewardedAdTwo = lazy {
        RewardedAdHolder(context, "YOUR_REWARDED_AD_UNIT_ID_2")
    }
    @JvmField val rewardedAdThree = lazy {
        RewardedAdHolder(context, "YOUR_REWARDED_AD_UNIT_ID_3")
    }

    suspend fun initialize(activity: Activity) {
        initStarted = true

        if (!AppConfig.isAdsEnabled()) {
            return
        }

        // With the flag off, ready is true and the SDK setup runs without any consent request.
        val ready = if (Firebase.remoteConfig.getBoolean("IS_GDPR_ENABLED")) { // Check GDPR
            suspendCancellableCoroutine<Boolean> { cont ->
                val consentInformation = consent.consentInformation
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(), // Set tag for under age of consent
                    ConsentInfoSuccessListener(cont, consent, activity),
                    ConsentInfoFailureListener(cont, consent)
                )
                // If consent already allows ads, the coroutine resumes with true straight away,
                // without waiting for either listener.
                if (consentInformation.canRequestAds()) {
                    cont.resume(true)
                }
            }
        } else {
            true
        }


        // A false result from the consent step skips SDK setup entirely.
        if (!ready) {
            return
        }

        // withTimeoutOrNull returns null only when the setup runs past 30,000 ms (30 s); a
        // finished setup returns Unit, which is non-null.
        val ok = withTimeoutOrNull(30_000) {
            ConsentInitializer(this@AdsManager).initialize()
        }

        if (ok == null) {
            AppLogger.error(Throwable("Cannot init ads sdk"))
        }
    }

    fun getRewardedAd(): RewardedAdHolder {
        return rewardedAdTwo.value
    }

    /** Whether a rewarded ad may be shown now (the same rule as every other ad). */
    fun isRewardedEnabled(): Boolean = canShowAds()

    /** The rewarded ad that the save screens show. */
    fun getRewardedAdLoader(): RewardedAdHolder = rewardedAdOne.value

    /**
     * Both conditions must hold: ads enabled in the app config and allowed by the consent object.
     */
    fun canShowAds(): Boolean {
        val adsAllowed = AppConfig.isAdsEnabled() && consent.isAdsAllowed()
        return adsAllowed
    }

    /** The banner for a screen's ad slot, or null when no banner may show. */
    fun getBannerAd(): AdView? = createBannerView()

    fun createBannerView(): AdView? {
        // The consent check here goes through bannerAds.adsConfig, not the consent field that
        // canShowAds uses.
        val adsAllowed = AppConfig.isAdsEnabled() && bannerAds.adsConfig.isAdsAllowed()
        if (!adsAllowed) {
            return null
        }

        return AdView(bannerAds.context).apply {
            // Adaptive banner sized to the screen width in dp
            val metrics = bannerAds.context.resources.displayMetrics
            // The width is converted from pixels to dp: for example, 1080 px at density 2.75 gives
            // 392 dp after truncation.
            val adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(bannerAds.context, (metrics.widthPixels / metrics.density).toInt())
            setAdSize(adaptiveSize)
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            // The load starts as soon as the view is created, before any screen attaches it.
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The pickers' banner: made once, then moved into each picker screen that shows it; null when
     * ads are off.
     */
    val adView: AdView? by lazy { createBannerView() }

    /**
     * When ads may not show, the callback gets true at once, the same value it gets when a shown
     * ad completes, so callers continue either way.
     */
    fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit) {
        if (!canShowAds()) {
            callback(true)
            return
        }
        interstitialAdOne.value.showAd(activity, callback)
    }

    fun showRewarded(activity: Activity, callback: (Boolean) -> Unit) {
        if (!canShowAds()) {
            callback(true)
            return
        }
        val ad1 = rewardedAdOne.value
        // A loaded rewarded ad is shown directly. Otherwise a load starts for next time, and the
        // interstitial is shown in its place with the same callback.
        if (ad1.rewardedAd != null) {
            ad1.showAd(activity, callback)
        } else {
            // Preloading
            ad1.loadAd()

            val interstitial = interstitialAdOne.value

            interstitial.showAd(activity, callback)
        }
    }
}
