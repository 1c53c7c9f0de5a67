/*
 * Renders the edit-background state onto the fragment's views and reports error states.
 * `EditBackgroundStateConsumer` is created with mode 0 by the ui-state observer and with mode 1 by
 * the error observer, so `value` must match that mode's type. A render rebuilds the tabs when
 * needed and syncs the tab selection and the selection controller. It then draws the chosen colour
 * or photo background, sets the slider label and value, and handles a pending save popup once.
 * Finally it applies the object transform and refreshes the save button.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayout

import extensions.orFalse

import kotlinx.coroutines.flow.update

import app.lifecycle.AppPrefs

import ixvelio.app.remove.R
import errors.ErrorState
import errors.RequestError as FailureState

import app.context.AppContextProvider as AppStorage

import app.editor3.BaseToolActivity
import limits.UsageLimits as SaveLimits

import transform.TransformInfo

import app.editor.ui.SaveState

// mode 0 renders the UI state, any other mode handles error states
class EditBackgroundStateConsumer(
    private val fragment: EditBackgroundFragment,
    private val mode: Int,
) : suspend (Any?) -> Unit {

    /**
     * The getter re-reads `_binding` with `!!` on every use, so the consumer may only run while
     * the fragment's view binding is set.
     */
    private val binding get() = fragment._binding!!

    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> updateUi(value as EditBackgroundUiModel)
            else -> handleError(value as ErrorState)
        }
    }

    private fun updateUi(value: EditBackgroundUiModel) {
        value.editBitmap?.let {
            binding.editBackground.setInitialImageBitmap(it)
        }
        // A null type list counts as empty, which skips the tab and selection steps.
        val types = value.backgroundTypes.orEmpty()
        val selectedId = value.selectedItemId?.second

        if (types.isNotEmpty()) {
            // Tabs are rebuilt only when there are fewer tabs than types. With 0 tabs and 3 types
            // they are rebuilt; with 3 tabs and 3 types they are left alone. Listeners are cleared
            // first so a rebuild never leaves two listeners attached.
            if (binding.tabs.tabCount < types.size) {
                binding.tabs.removeAllTabs()
                binding.tabs.clearOnTabSelectedListeners()
                types.forEach {
                    binding.tabs.addTab(
                        binding.tabs.newTab()
                            .setText(it.name)
                    )
                }
                binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        fragment.viewModel.selectBackgroundTabs(tab?.position ?: 0)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            val selectedItem = value.selectedTabIndex

            // The tab strip is moved only when it disagrees with the state, because `select()`
            // fires `onTabSelected` and so calls `selectBackgroundTabs` again.
            if (binding.tabs.selectedTabPosition != selectedItem) {
                binding.tabs.getTabAt(selectedItem)?.select()
            }

            // This indexes `types` directly, so `selectedTabIndex` is expected to lie within the
            // list.
            val selectedBackgroundItem = types[selectedItem]

            fragment.backgroundSelectionController.apply {
                backgroundType = selectedBackgroundItem
                this.selectedItemId = selectedId
            }
        }

        val opacity = value.opacity
        val blur = value.blendStrength

        // Apply the selected background to the preview.
        value.selectedItemId?.let {
            when (it.first) {
                // Photo group: apply the blur and the background transform.
                is PhotoGroup -> {
                    // A missing background transform falls back to a fresh `TransformInfo`.
                    val background = value.backgroundInfo ?: TransformInfo()
                    binding.editBackground.setBackgroundImage(it.second, blur, background as TransformInfo)
                }
                // Color group: apply the opacity.
                is ColorGroup -> binding.editBackground.setBackgroundColorHex(it.second, opacity)
                else -> Unit
            }
        }

        // Sync the slider UI to its corresponding value from the state.
        value.selectedItemId?.first?.let {
            // Colour groups drive opacity with the slider; every other group type drives blur.
            when (it) {
                is ColorGroup -> {
                    binding.label.text = (fragment.getString(R.string.edit_background_label_opacity))
                    binding.slider.value = opacity
                }
                else -> {
                    binding.label.text = (fragment.getString(R.string.edit_background_label_blur))
                    binding.slider.value = blur}
            }
        }

        if (value.shouldShowSaveImagePopup) {
            (fragment.activity as? BaseToolActivity)?.let { BaseToolActivity.showSavedImageDialog(it, value.saveImageResult, null, null, 24) }

            // The flag is cleared in the state so the next emission does not show the save dialog
            // again.
            fragment.viewModel.uiState.update {
                it.copy(
                    shouldShowSaveImagePopup = false
                )
            }

            // The overall saved count goes up on every popup.
            val savedRemoveBgImageCount =
                AppPrefs.getInt(AppStorage.preferences(), "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
            AppPrefs.putInt(AppStorage.preferences(), savedRemoveBgImageCount, "SAVED_REMOVE_BG_IMAGE_COUNT")
            // Only the saves of a user without premium count towards the free saves.
            if (!fragment.viewModel.isPremium) {
                AppPrefs.setSaveRemoveBgCount(AppPrefs.getSaveRemoveBgCount() + 1)
            }
        }

        // A missing object transform falls back to a fresh `TransformInfo`.
        binding.editBackground.objectLayerView.setTransformInfo(
            value.objectInfo as TransformInfo? ?: TransformInfo()
        )

        fragment.refreshViews()

        // The save button switches to `LIMIT` once the "remove_background" limit is reached;
        // otherwise it stays enabled.
        val saveType =
            if (SaveLimits.isLimitReached(fragment.viewModel, "remove_background")) SaveState.LIMIT else SaveState.ENABLE

        binding.saveButton.setState(saveType)
        binding.saveButton.setCounter(value.availableSaveCount)
    }

    private fun handleError(error: ErrorState) {
        // Only `FailureState` errors are shown; any other `ErrorState` is ignored. The error's
        // action is routed back to `onErrorAction`.
        if (error is FailureState) {
            (fragment.activity as? BaseToolActivity)?.showError(error.type, error.message) {
                fragment.onErrorAction(error)
            }
        }
    }
}
