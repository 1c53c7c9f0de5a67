package melrotia

import app.core2.ColorUtils
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class DelayedStatusCheck(private val activity: VideoEnhancerActivity) {
    suspend fun check() {
        com.android.billingclient.api.b_2.z(1000L)
        // Starts status polling only when no status job is already active.
        if (!ColorUtils.isTrue(activity.viewModel().statusJob?.isActive)) {
            activity.viewModel().startStatusPolling()
        }
    }
}
