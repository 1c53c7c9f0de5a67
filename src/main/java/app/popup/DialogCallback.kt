/*
 * Serves as a callback for DailyLimitDialog, with kind choosing the job. Kind 0 takes the measured
 * root view and expands the sheet with a peek height equal to that view's height. Any other kind
 * takes a Boolean rewarded-ad result. On true it starts SaveCounterUpdater in the view model's
 * scope for the sheet's mediaType, shows a success snackbar and closes the sheet; on false it
 * shows a warning and leaves the sheet open.
 */
package app.popup

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.billing.AppConfig
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import app.editor.ui.SnackBar
import app.editor.ui.SnackPosition
import app.editor.ui.SnackbarConfig

class DialogCallback(
    private val dialog: DailyLimitDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = value as View
                // The sheet's container FrameLayout is looked up in the dialog; if the dialog or
                // the container is absent, nothing changes.
                dialog.dialog?.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // Setting the peek height to the measured content height, for example 640
                        // px, lets the collapsed state show the whole content.
                        peekHeight = view.measuredHeight
                    }
                }
            }
            else -> {
                val rewarded = value as Boolean
                if (rewarded) {
                    val viewModel = dialog.viewModel
                    val service = dialog.mediaType
                    // The counter reset runs asynchronously, so the snackbar message below reads
                    // the counter without waiting for it to finish.
                    viewModel.viewModelScope.launch(block = SaveCounterUpdater(viewModel, service))
                    (
                        SnackBar(
                            SnackbarConfig().apply {
                                anchor = SnackPosition.SUCCESS
                                iconRes = R.drawable.ic_check_green_circle
                                message = dialog.getString(
                                    R.string.daily_limit_earned_editing,
                                    AppConfig.usage().getCounter(dialog.mediaType)
                                )
                                // Both outcomes report the same three toast analytics events, so
                                // the event names alone do not tell success from warning.
                                primaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                tertiaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                secondaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        )
                    ).show(dialog.requireActivity())
                    // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                    // dismiss raises once the activity has saved its state.
                    dialog.dismissAllowingStateLoss()
                } else {
                    (
                        SnackBar(
                            SnackbarConfig().apply {
                                anchor = SnackPosition.WARNING
                                message = dialog.getString(R.string.toast_not_watch_ads)
                                iconRes = R.drawable.ic_warning
                                primaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                                tertiaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                                secondaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                            }
                        )
                    ).show(dialog.requireActivity())
                }
            }
        }
    }
}
