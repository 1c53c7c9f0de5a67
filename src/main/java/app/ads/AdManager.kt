/*
 * Loads and shows Google Mobile Ads full-screen ads as suspend calls. Each show method first
 * suspends on the SDK load call inside a 30-second timeout. It then suspends again while the ad is
 * on screen, and the Boolean it returns is whatever the full-screen content callback resumes the
 * continuation with. A load that times out or yields null returns false and shows nothing.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.callback.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AdManager(private val context: Context) {

    private val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private val appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

    suspend fun showInterstitialAd(activity: Activity): Boolean {
        // Load interstitial ad, giving up after 30 seconds
        val interstitialAd = withTimeoutOrNull(30000L) {
            // The continuation goes to the load callback, which has to resume it. A timeout only
            // abandons this wait: nothing here cancels the SDK's load request.
            suspendCancellableCoroutine<InterstitialAd?> { continuation ->
                InterstitialAd.load(
                    context,
                    interstitialAdUnitId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(continuation, 4)
                )
            }
        } ?: return false

        // The callback is attached before show() so that full-screen events reach this
        // continuation. This second wait has no timeout, so it lasts until the callback resumes
        // it.
        return suspendCancellableCoroutine { continuation ->
            interstitialAd.fullScreenContentCallback = com.google.ads.mediation.d_2(interstitialAd, continuation, 2)
            interstitialAd.show(activity)
        }
    }

    suspend fun showAppOpenAd(activity: Activity): Boolean {
        // Load app open ad, giving up after 30 seconds
        val appOpenAd = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<AppOpenAd?> { continuation ->
                AppOpenAd.load(
                    context,
                    appOpenAdUnitId,
                    AdRequest.Builder().build(),
                    SuspendAppOpenLoadCallback(continuation)
                )
            }
        } ?: return false

        // This follows the same flow as the interstitial path, except that the content callback
        // gets 3 as its third argument instead of 2.
        return suspendCancellableCoroutine { continuation ->
            appOpenAd.fullScreenContentCallback = com.google.ads.mediation.d_2(appOpenAd, continuation, 3)
            appOpenAd.show(activity)
        }
    }
}
