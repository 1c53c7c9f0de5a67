/*
 * Keeps the canvas mask and remove button in step with removeTextWireState. Each emission first
 * checks that the selected service is a removal tool, then drives the loading dialog, then picks
 * that tool's erase state and shows the mask only when it holds a TextResult.
 */
package app.editor.preview

import android.view.View
import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * Collects removal result (remove text and remove wire) changes from the ViewModel.
 */
class RemoveTextWireCollector(private val activity: EditorPreviewActivity) {

    suspend fun collect() {
        activity.viewModel.removeTextWireState.collect { state ->
            val isRemovalService = state.selectedService == "remove_text" || state.selectedService == "remove_wire"

            // Any other service hides the mask and button and skips the loading handling for that
            // emission.
            if (!isRemovalService) {
                activity.binding.canvas.setMaskVisible(false)
                activity.binding.removeButton.visibility = View.GONE
                return@collect
            }

            // Handle processing visuals
            if (state.loadingMessageRes != null) {
                // loadingMessageRes is a string resource id; a non-null value shows the loading
                // dialog with that text, null dismisses it.
                val msg = activity.getString(state.loadingMessageRes)
                activity.showLoadingIfStarted(msg)
            } else {
                activity.dismissLoadingDialog()
            }

            // Determine model state based on selected tool
            val activeState = if (state.selectedService == "remove_text") {
                state.textEraseState
            } else {
                state.wireEraseState
            }

            when (activeState) {
                // Initial, empty and already-removed states have no mask to confirm, so mask and
                // button are hidden.
                InitialState,
                EmptyState.INSTANCE,
                RemovedState.INSTANCE -> {
                    activity.binding.canvas.setMaskVisible(false)
                    activity.binding.removeButton.visibility = View.GONE
                }

                is TextResult -> {
                    activity.binding.canvas.setMaskVisible(true)
                    activity.binding.removeButton.visibility = View.VISIBLE
                    // The result's mask bitmap is drawn on the canvas while the remove button is
                    // shown.
                    activity.binding.canvas.setMaskBitmap(activeState.maskBitmap)
                }

                else -> {}
            }
        }
    }
}
