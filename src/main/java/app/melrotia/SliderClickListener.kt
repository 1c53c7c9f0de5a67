/*
 * Click handler for a BeforeAfterVideoSlider: mode 1 shares, passing along the clicked view, and
 * every other mode toggles play and pause.
 */
package app.melrotia

import android.view.View
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

class SliderClickListener(
    private val slider: BeforeAfterVideoSlider,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                slider.playPause()
            }
            1 -> {
                // Only this branch uses the clicked view.
                slider.share(loadedView = view)
            }
            else -> {
                slider.playPause()
            }
        }
    }
}
