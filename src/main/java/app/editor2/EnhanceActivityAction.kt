/*
 * Acts as a callback for the enhance screen: mode 0 closes the activity, and any other mode hides
 * its unlock-pro view.
 */
package app.editor2

import android.view.View
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class EnhanceActivityAction(
    private val activity: EnhanceImageActivity,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            activity.finish()
            return
        }
        // Hide the unlock-pro view
        activity.viewBinding.vUnlockPro.visibility = View.GONE
    }
}
