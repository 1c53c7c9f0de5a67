/*
 * Pushes every editorState emission onto the canvas and tool menu, so the screen is redrawn from
 * the whole state rather than from single changes. It also consumes a one-time initialService
 * request and shows the filter slider only for adjustable LUTs.
 */
package app.editor.preview

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.preview.EditorPreviewActivity
import app.context.AppContextProvider

/**
 * Collects UI state changes from the ViewModel.
 */
class UiStateCollector(private val activity: EditorPreviewActivity) {

    suspend fun collect() {
        activity.viewModel.editorState.collect { state ->
            activity.binding.canvas.setPreviewImage(state.editingUri)

            // Both setPreviewImage and setupCanvas receive the same URI on every emission, even
            // when it has not changed.
            activity.setupCanvas(activity.binding.canvas, state.editingUri)
            activity.binding.menu.setAllTools(state.allTools)
            activity.binding.menu.setPortraitTools(state.portraitTools)
            activity.binding.menu.setReachLimit(state.reachLimit)
            activity.binding.menu.setSelectedService(state.selectedService)
            activity.binding.menu.setTemplateCategories(state.templates)
            // The revert button is enabled only while a template is applied, matching the revert
            // action that pops template entries.
            activity.binding.menu.setRevertButtonEnabled(state.currentAppliedTemplate != null)
            activity.binding.menu.setSelectedTemplate(state.currentAppliedTemplate)
            activity.binding.menu.setTemplateLoadingState(
                state.isTemplateLoading,
                state.isTemplateLoadFailed
            )

            // Handle a pending initial service selection
            if (state.initialService != null) {
                // With the usage limit reached, the service is not selected and the limit dialog
                // is shown instead.
                if (activity.viewModel.shouldShowUsageLimit(state.initialService.serviceId)) {
                    AppContextProvider.showUsageLimitDialog(
                        activity.supportFragmentManager,
                        "editor_preview"
                    )
                } else {
                    activity.viewModel.onServiceSelected(state.initialService.serviceId)
                    activity.binding.menu.scrollToService(state.initialService.serviceId)
                }
                // Clearing initialService emits a new state; this collector runs again with null
                // there, so the request is handled once.
                activity.viewModel.editorState.update { it.copy(initialService = null) }
            }


            activity.binding.menu.setFilterTabs(state.filterTabs)
            activity.binding.menu.setSelectedFilter(state.filterState?.lutItem)

            // Update Filter Slider
            val showFilterSlider = (activity.showsSliderFilter || activity.binding.sliderFilter.isVisible) && state.filterState?.lutItem?.canAdjust() == true
            activity.setFilterSliderVisible(showFilterSlider)
            if (state.filterState?.lutItem?.canAdjust() == true) {
                // The slider value follows the stored intensity only for adjustable LUTs;
                // otherwise it keeps its last value.
                activity.binding.sliderFilter.value = state.filterState.intensity
            }

        }
    }
}
