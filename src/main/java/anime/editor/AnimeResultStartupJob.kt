package anime.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeResultStartupJob(private val activity: AnimeResultActivity) {

    suspend fun run() {

        // The 300 ms pause follows the interstitial only. Without ads, data loads at once.
        if (activity.adsManager.value.canShowAds()) {
            activity.adsManager.value.showInterstitial(activity, BooleanConsumerLambda.IGNORE_BOOLEAN)
            delay(300)
        }

        activity.viewModel.loadInitialData()
    }
}
