/*
 * Shows the cached app-open ad over the current activity after a series of gates. It waits 100 ms,
 * then stops if a one-shot skip flag is set, ads or the remote setting are off, or the current
 * activity is missing, a splash, login or ad screen. Inside the suspension it shows at most once
 * per start. It reloads instead of showing when the ad is missing or stale. Otherwise it attaches
 * a full-screen callback that holds the continuation and shows the ad.
 */
package app.ads

import app.billing.AppConfig
import com.google.android.gms.ads.AdActivity
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class AppOpenPresenter(
    private val adsManager: OpenAdsManager
) {

    suspend fun show() {
        delay(100)
        // The flag is cleared as it is consumed, so one set skips exactly one call.
        if (adsManager.isLoadingAd) {
            adsManager.isLoadingAd = false
            return
        }

        if (!AppConfig.isAdsEnabled()) {
            return
        }

        if (!adsManager.configRepository.isEnabled()) {
            return
        }

        // Any of the three excluded activity types, or no activity at all, ends the call before it
        // suspends.
        val activity = adsManager.currentActivity
            ?.takeIf { it !is SplashScreenActivity }
            ?.takeIf { it !is AdActivity }
            ?.takeIf { it !is LoginActivity }
            ?: return

        suspendCancellableCoroutine<Boolean> { cont ->
            // If the app open ad is already showing, do not show the ad again.
            if (adsManager.hasShownOnStart || adsManager.currentActivity == null) {
                cont.resume(value = false)
                return@suspendCancellableCoroutine
            }

            // Example: an ad loaded 5 hours ago gives 18,000,000 ms, which is not below
            // 14,400,000, so it reloads and resumes with false.
            val shouldShowAd = adsManager.appOpenAd != null && Date().time - adsManager.loadTime < 14_400_000L
            if (!shouldShowAd) {
                adsManager.loadAd()
                cont.resume(value = false)
                return@suspendCancellableCoroutine
            }

            // The continuation goes to the callback, so the coroutine stays suspended until that
            // callback resumes it.
            adsManager.appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(adsManager, cont, 1)
            val currentActivity = adsManager.currentActivity
            if (currentActivity != null) {
                adsManager.hasShownOnStart = true
                adsManager.appOpenAd?.show(currentActivity)
            }
        }
    }
}
