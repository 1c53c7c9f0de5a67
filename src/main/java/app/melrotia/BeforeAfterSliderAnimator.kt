package app.melrotia

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

// Moves the slider along with the playback position while the player is playing
suspend fun animateBeforeAfterSlider(player: w4.r_2, slider: BeforeAfterVideoSlider) {
    // 100000 ticks of 20 ms is about 33 minutes, after which updates stop.
    repeat(100000) {
        delay(20)
        if ((player as p4.h_2).f()) {
            val gPlayer = player as w4.g0_2
            val progressRatio = gPlayer.x().toFloat() / gPlayer.C().toFloat()
            val newValue = progressRatio * slider.sliderView.slider.valueTo
            // A zero C() gives NaN or Infinity, which this check rejects.
            if (newValue >= slider.sliderView.slider.valueFrom && newValue <= slider.sliderView.slider.valueTo) {
                slider.sliderView.slider.value = newValue
            }
        }
    }
}
