/*
 * Loads an app-open ad into OpenAdsManager and suspends until the load finishes. It resumes with
 * false at once while a show is in progress, and with true when a cached ad is under four hours
 * old (14,400,000 ms = 4 × 3,600,000).
 */
package app.ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.ads.admob.OpenAdsManager

class AppOpenLoader(
    private val adsManager: OpenAdsManager,
) {

    suspend fun load() {
        suspendCancellableCoroutine<Boolean> { cont ->
            if (adsManager.isShowingAd) {
                cont.resume(value = false)
                return@suspendCancellableCoroutine
            }

            // Reuse a loaded ad that is less than four hours old.
            if (adsManager.appOpenAd != null && Date().time - adsManager.loadTime < 14_400_000L) {
                cont.resume(value = true)
                return@suspendCancellableCoroutine
            }

            // Setting the flag before the request means a second load call during this one resumes
            // with false instead of sending another request.
            adsManager.isShowingAd = true

            val request = AdRequest.Builder().build()

            // The load callback receives both the manager and the continuation, and is where the
            // result is stored and the coroutine resumed.
            AppOpenAd.load(
                adsManager.context,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                request,
                AppOpenLoadCallback(adsManager, cont),
            )
        }

    }
}
