package anime.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeResultStartupJob(private val activity: AnimeResultActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(activity: AnimeResultActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {

        // The 300 ms pause follows the interstitial only. Without ads, data loads at once.
        if (activity.adsManager.value.canShowAds()) {
            activity.adsManager.value.showInterstitial(activity, BooleanConsumerLambda.IGNORE_BOOLEAN)
            delay(300)
        }

        activity.viewModel.loadInitialData()
    }
}
