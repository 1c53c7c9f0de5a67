package anime.editor

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

class PlayerReleaseSuspend(private val host: AnimeVideoResultFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(host: AnimeVideoResultFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(host)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Waits 500 ms first. A null player skips the call.
        delay(500)
        val playerView = host.binding.playerView as PlayerView
        playerView.player?.pause()
    }
}
