package restoration

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayerHideCoroutine(private val owner: RestorationVideoResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second first. If j on the player view is null, nothing is called.
        delay(500L)
        val controller = (owner.getBinding().playerView as PlayerView).j
        controller?.g()
    }
}
