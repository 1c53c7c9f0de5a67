package ixvelio.app.remove.screen.preview.customview

import android.app.Activity
import android.widget.Toast
import ixvelio.app.remove.R

/**
 * The end of a rewarded ad shown to unlock a save: [action] runs when the reward was earned (or
 * no ad could be shown, which the ads manager reports as earned); otherwise [activity] tells the
 * user the whole ad must be watched. [variant] names the screen that asked (1 the profile photo,
 * 5 the video enhancer, 18 the passport editor); all behave the same.
 */
class PreviewCallback(
    @JvmField val variant: Int,
    @JvmField val action: () -> Any?,
    @JvmField val activity: Activity,
) : (Boolean) -> Unit {
    override fun invoke(earned: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (earned) {
            action()
        } else {
            Toast.makeText(activity, R.string.toast_not_watch_ads, Toast.LENGTH_SHORT).show()
        }
    }
}
