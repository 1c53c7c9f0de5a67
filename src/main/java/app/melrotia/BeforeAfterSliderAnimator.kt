package app.melrotia

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

// Moves the slider along with the playback position while the player is playing
suspend fun animateBeforeAfterSlider(player: ExoPlayer, slider: BeforeAfterVideoSlider) {
    // 100000 ticks of 20 ms is about 33 minutes, after which updates stop.
    repeat(100000) {
        delay(20)
        if (player.isPlaying) {
            val gPlayer = player
            val progressRatio = gPlayer.currentPosition.toFloat() / gPlayer.duration.toFloat()
            val newValue = progressRatio * slider.sliderView.slider.valueTo
            // A zero duration gives NaN or Infinity, which this check rejects.
            if (newValue >= slider.sliderView.slider.valueFrom && newValue <= slider.sliderView.slider.valueTo) {
                slider.sliderView.slider.value = newValue
            }
        }
    }
}
