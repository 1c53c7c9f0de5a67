package anime.editor

import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay

class PlayerReleaseSuspend(private val host: AnimeVideoResultFragment) {
    suspend fun run() {
        // Waits 500 ms first. A null player skips the call.
        delay(500)
        val playerView = host.binding.playerView as PlayerView
        playerView.player?.pause()
    }
}
