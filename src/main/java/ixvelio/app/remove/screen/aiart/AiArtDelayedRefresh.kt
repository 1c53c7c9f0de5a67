package ixvelio.app.remove.screen.aiart

import app.ads.AdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.android.ext.android.get

/**
 * The top bar's refresh on the AI art screen, run in the activity's lifecycle scope: an
 * interstitial first when ads show (then a 300 ms pause), then a new anime result.
 */
class AiArtDelayedRefresh(private val activity: AiArtActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the top bar's click listener launches; the continuation is the launch's own. */
    constructor(activity: AiArtActivity, continuation: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val adsManager = activity.get<AdsManager>()
        if (adsManager.canShowAds()) {
            adsManager.showInterstitial(activity) { }
            delay(300)
        }
        activity.getViewModel2().refreshAnime()
    }
}
