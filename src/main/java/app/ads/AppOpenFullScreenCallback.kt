package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ixvelio.app.remove.ads.admob.OpenAdsManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Full-screen events of a shown app-open ad. The used ad is dropped and the next one loaded; the
 * waiting show call resumes with true after the ad was closed and false when it could not show.
 */
class AppOpenFullScreenCallback(
    private val manager: OpenAdsManager,
    private val continuation: CancellableContinuation<Boolean>,
    private val variant: Int,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        finish(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        finish(false)
    }

    private fun finish(shown: Boolean) {
        manager.appOpenAd = null
        manager.isShowingAd = false
        if (continuation.isActive) {
            continuation.resume(shown)
        }
        manager.loadAd()
    }
}
