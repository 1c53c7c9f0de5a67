package restoration

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayerHideCoroutine(private val owner: RestorationVideoResultFragment) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(owner: RestorationVideoResultFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second first, then hides the player's controls.
        delay(500L)
        val playerView = owner.getBinding().playerView as PlayerView
        playerView.hideController()
    }
}
