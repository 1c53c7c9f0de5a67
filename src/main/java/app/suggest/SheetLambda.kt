/*
 * Carries out one of two actions for EnhanceAnimeResultSheet, chosen by kind. Kind 0 runs after
 * the sheet is measured and fixes the sheet open at that height. Any other kind receives an ad
 * outcome and either saves the image or shows a warning snackbar. The argument is cast differently
 * for each kind, so callers must pass a View for 0 and a Boolean otherwise, or the cast throws.
 */
package app.suggest

import android.view.View
import android.widget.FrameLayout
import app.analytics.AnalyticsEvent
import app.editor.ui.SnackBar
import app.editor.ui.SnackPosition
import app.editor.ui.SnackbarConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.R

class SheetLambda(
    private val fragment: EnhanceAnimeResultSheet,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // afterMeasured block: value is the measured view
                val view = value as View
                // If the dialog or its sheet container is absent, nothing changes.
                val dialog = fragment.dialog
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        // The sheet opens fully, with its peek height equal to the measured
                        // content and dragging turned off, so the user cannot drag it down or
                        // partly close it.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        peekHeight = view.measuredHeight
                        isDraggable = false
                    }
                }
            }
            else -> {
                // Ad result: save when watched, otherwise show a warning toast
                if (value as Boolean) {
                    fragment.viewModel.saveImage()
                } else {
                    // The warning names the three analytics events for the snackbar's actions:
                    // launching the ad, auto-dismiss and tapping close.
                    SnackBar(
                        SnackbarConfig().apply {
                            anchor = SnackPosition.WARNING
                            message = fragment.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                            val iconId = ixvelio.app.remove.R.drawable.ic_warning
                            iconRes = iconId
                            primaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                            tertiaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                            secondaryAction = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                        }
                    ).show(fragment.requireActivity())
                }
            }
        }
    }
}
