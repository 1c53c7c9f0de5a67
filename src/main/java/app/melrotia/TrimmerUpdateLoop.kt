package app.melrotia

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

// Follows the playback position and stops the player once it reaches the trim end
suspend fun runTrimmerUpdateLoop(view: VideoTrimmerView) {
    repeat(100000) {
        delay(20)
        if ((view.getPlayerV() as ExoPlayer).isPlaying) {
            val currentPos = (view.getPlayerV() as ExoPlayer).currentPosition
            view.setBars(currentPos)
            // Using >= still stops playback when the position jumps past trimEnd between ticks.
            if (currentPos >= view.trimEnd) {
                view.playerStartStopPlayer()
            }
        }
    }
}

/**
 * [runTrimmerUpdateLoop] as a coroutine body, launched by SliderStateListener while the trimmer's
 * player plays.
 */
class TrimmerUpdateLoop(private val view: VideoTrimmerView, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTrimmerUpdateLoop(view)
}
