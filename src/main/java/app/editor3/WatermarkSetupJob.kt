/*
 * After waiting 200 ms, makes a click on the watermark container open the remove-watermark sheet,
 * and lets watermarkVisible values show or hide the container.
 */
package app.editor3

import android.view.View
import ixvelio.app.remove.R
import kotlinx.coroutines.delay
import views.setClickListener
import app.core2.ColorUtils

internal class WatermarkSetupJob(
    private val activity: BaseToolActivity
) {
    suspend fun run() {
        delay(200L)

        val container = activity.findViewById<View>(R.id.watermark_container)
        // Without a watermark container in the layout, neither the click listener nor the
        // visibility collector is set up.
        if (container == null) return

        activity.findViewById<View>(R.id.watermark_container)
            ?.setClickListener(ActionLambda(activity, 0))

        ColorUtils.collectIn(
            activity.viewModel.watermarkVisible,
            activity,
            ActionLambda(activity, 1)
        )
    }
}
