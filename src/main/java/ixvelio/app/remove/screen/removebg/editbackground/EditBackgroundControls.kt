package ixvelio.app.remove.screen.removebg.editbackground

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import app.context.AppContextProvider
import app.editor.preview.PopupLauncher
import app.lifecycle.AppPrefs
import app.popup.TierSelectDialog
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.launchOnViewLifecycle
import limits.UsageLimits

/**
 * The background editor's actions: kind 0 starts following the page's state, any other kind is
 * the save button (premium users save at once; others within today's limit choose between the
 * premium plan and an ad, and past it see the daily-limit dialog).
 */
class EditBackgroundAction(
    private val fragment: EditBackgroundFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.launchOnViewLifecycleState()
            else -> save()
        }
    }

    private fun save() {
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_CLICK_SAVE", Bundle())
        if (AppPrefs.checkAndRunFallback()) {
            fragment.saveEditedImage()
        } else if (UsageLimits.isLimitReached(fragment.viewModel, "remove_background")) {
            AppContextProvider.showDailyLimitDialog(fragment.childFragmentManager, "remove_background")
        } else {
            val dialog = TierSelectDialog()
            dialog.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
            dialog.listener = PopupLauncher(fragment, 1)
            dialog.show(fragment.childFragmentManager, "DownloadEnhanceImageFragment")
        }
    }
}

private fun EditBackgroundFragment.launchOnViewLifecycleState() {
    launchOnViewLifecycle(ObserveUiStateContinuation(this))
}

/** When the user lets go of the slider, its value is final and goes on the undo history. */
class SliderReleaseListener(private val fragment: EditBackgroundFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.viewModel.setSliderValue(slider.value, true)
    }
}

/**
 * While the preview button is held, the picture shows as it will be saved: the subject's
 * handles are hidden.
 */
class PreviewTouchListener(private val fragment: EditBackgroundFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val layer = fragment.binding?.vSnapPad?.objectLayerView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> layer.setBoundaryVisible(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> layer.setBoundaryVisible(true)
        }
        return true
    }
}
