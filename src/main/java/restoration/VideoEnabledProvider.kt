/*
 * A zero-argument function whose kind selects the result. Kind 0 returns Unit, and any other kind
 * returns AppConfig's isVideoEnabled passed through ColorUtils.wrapValue. The companion holds one
 * instance of each kind.
 */
package restoration

import app.billing.AppConfig
import app.core2.ColorUtils

class VideoEnabledProvider(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return Unit
            else -> {
                val config = AppConfig.getConfig()
                return ColorUtils.wrapValue(config.isVideoEnabled)
            }
        }
    }

    companion object {
        val UNIT: VideoEnabledProvider = VideoEnabledProvider(0)
        val VIDEO_ENABLED: VideoEnabledProvider = VideoEnabledProvider(1)
    }
}
