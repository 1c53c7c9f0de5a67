/*
 * Click handler for a VideoTrimmerView whose mode picks the action: 0 or 1 starts the video, 2
 * shows the tooltip for the clicked view, and others hide the tooltip layout.
 */
package app.melrotia

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

class TrimmerClickListener(
    private val view: VideoTrimmerView,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0, 1 -> view.initAndPlayVideo()
            2 -> view.showToolTip(v)
            else -> {
                val container = view.binding.layoutToolTip as ConstraintLayout
                // 8 is View.GONE, so the tooltip takes no layout space.
                container.visibility = 8
            }
        }
    }
}
