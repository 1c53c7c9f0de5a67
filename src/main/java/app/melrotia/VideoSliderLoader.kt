package app.melrotia

import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.IllegalStateException as AppException
import timber.log.Timber
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

suspend fun loadVideoSlider(
    slider: BeforeAfterVideoSlider,
    uri: Uri
) {
    // Waits up to three times for the slider's scroll range to become available
    repeat(3) {
        // The delay comes first, so at least one second passes before any check.
        delay(1000)
        if (slider.horizontalScrollRange != 0) {
            val preview = slider.videoPreview
            loadVideoFrame(preview.target, uri)
            // Cancel any earlier job so only one update loop runs.
            slider.job?.cancel()
            slider.job = slider.launch { runSliderUpdates(slider) }
            return
        }
    }
    val ex = AppException("Unable to calculate horizontal scroll range")
    Timber.e(ex)
    slider.listener?.invoke(ex)
}

/** Moves the slider's position bar along with the player that drives the current mode. */
suspend fun runSliderUpdates(slider: BeforeAfterVideoSlider) {
    val player = slider.controller?.currentPlayer() ?: return
    animateBeforeAfterSlider(player, slider)
}
