package app.velvaVel

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import android.view.Gravity
import app.popup.TooltipType as Tooltip
import app.popup.TooltipHelper

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.R
import ixvelio.app.remove.base.BaseActivity
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment

/**
 * Applies a UI state to the VelvaVelEditorFragment.
 * @param state the UI state to apply
 * @param fragment the VelvaVelEditorFragment to apply the UI state to
 */
class ApplyEditorStateCoroutine(
    private val state: VelvaVelUiState,
    private val fragment: VelvaVelEditorFragment
) {
    /**
     * Every field of the given state is applied each time this runs, so a repeated state reapplies
     * the bitmap and masks.
     */
    suspend fun run() {
        // Update the bitmap to the pad view
        state.bitmap?.let {
            fragment.binding.padView.setImageBitmap(it)
        }

        // Update the object masks on the pad view, and show the remove button
        state.objectMasks?.let {
            fragment.binding.padView.apply {
                setDetectedObjects(it)
                setSuggestedObjects(state.suggestedObjectIds, true)
            }
            fragment.binding.vRemove.isVisible = true
        }

        // update the loading status
        if (state.isScanning || state.isRemoving) {
            if (state.isScanning) {
                (fragment.requireActivity() as BaseActivity).showLoading(fragment.getString(R.string.loading_scanning_object_message))
            }
            if (state.isRemoving) {
                (fragment.requireActivity() as BaseActivity).showLoading(fragment.getString(R.string.popup_loading_remove_objects))
            }
        } else {
            (fragment.requireActivity() as BaseActivity).hideLoading()
        }

        // update the navigation status
        if (state.navigateToResult) {
            fragment.findNavController().navigate(VelvaVelResultDirections(fragment.args.sampleId))
        }

        // show the tooltip once, then clear the flag
        if (state.showTooltip) {
            val tooltip = Tooltip.SUPER_ERASE_ONBOARDING
            fragment.tooltip = TooltipHelper.showTooltip(fragment.binding.vRemove, tooltip, Gravity.TOP)
            // Clearing showTooltip emits a new state. That state is applied again, but the tooltip
            // is not shown a second time.
            fragment.viewModel.uiState.update { it.copy(showTooltip = false) }
        }
    }
}
