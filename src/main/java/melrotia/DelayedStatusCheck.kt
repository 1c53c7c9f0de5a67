/*
 * Waits one second, then starts the view model's status polling unless its status job is already
 * active.
 */
package melrotia

import kotlinx.coroutines.delay
import app.core2.ColorUtils
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class DelayedStatusCheck(private val activity: VideoEnhancerActivity) {
    suspend fun check() {
        delay(1000L)
        if (!ColorUtils.isTrue(activity.viewModel().statusJob?.isActive)) {
            activity.viewModel().startStatusPolling()
        }
    }
}
