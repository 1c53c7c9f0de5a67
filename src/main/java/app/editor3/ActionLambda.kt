/*
 * Runs one of two watermark actions chosen by kind: 0 opens the remove-watermark bottom sheet, and
 * any other kind shows or hides the watermark container from a Boolean value.
 */
package app.editor3

import android.view.View
import app.popup.RemoveWatermarkBottomSheet
import ixvelio.app.remove.R

internal class ActionLambda(
    private val activity: BaseToolActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                RemoveWatermarkBottomSheet.show(
                    activity.supportFragmentManager,
                    activity,
                    BooleanIgnoringLambda
                )
            }

            else -> {
                // A value that is not a Boolean fails this cast; a missing container is skipped
                // without error.
                val visible = value as Boolean
                activity.findViewById<View>(R.id.watermark_container)?.apply {
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
