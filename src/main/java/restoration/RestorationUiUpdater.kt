/*
 * Applies RestorationUiModel states to the screen, choosing by kind between the activity UI and
 * the image result fragment. For the fragment, the edit bitmap path becomes the slider's
 * placeholder and before image and starts an image load, and the output path becomes the after
 * image. For the activity, the error, loading, saved-popup, tab and success-message views follow
 * the state. Each one-shot saved flag is cleared in uiState after its popup is shown, so later
 * emissions do not show the popup again.
 */
package restoration

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.ColorPickerDialogHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.lifecycle.AppPrefs
import app.context.AppContextProvider
import anime.editor.ResultMediaType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.restore.RestorationActivity

// kind 0 updates RestorationActivity, any other kind updates RestorationImageResultFragment.
class RestorationUiUpdater(private val receiver: Any, private val kind: Int) : suspend (RestorationUiModel) -> Unit {
    override suspend fun invoke(state: RestorationUiModel) {
        if (this.kind == 0) {
            updateActivityUi(state)
        } else {
            updateFragmentUi(state)
        }
    }

    private fun updateFragmentUi(state: RestorationUiModel) {
        val context = this.receiver as RestorationImageResultFragment
        val filePath = state.editBitmapFilePath
        if (filePath != null) {
            val binding = context.getBinding().slider as BeforeAfterImageSlider
            binding.setPlaceholder(filePath)
            val binding2 = context.getBinding().slider as BeforeAfterImageSlider
            binding2.setBeforeImage(filePath)
            val lifecycleScope = context.viewLifecycleOwner.lifecycleScope
            // Launched in the view lifecycle scope so the load is cancelled when the fragment's
            // view is destroyed.
            lifecycleScope.launch(
                block = LoadImageSliderCoroutine(
                    context,
                    filePath,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        val outputFilePath = state.outputFilePath
        if (outputFilePath != null) {
            (context.getBinding().slider as BeforeAfterImageSlider).setAfterImage(outputFilePath, true)
        }
    }

    private fun updateActivityUi(state: RestorationUiModel) {
        val receiver = this.receiver as RestorationActivity
        val blockView = receiver.getBinding().blockView
        val hasError = state.hasError
        // blockView and btnRetry both follow hasError, so an error shows the retry button together
        // with the blocking view.
        blockView.visibility = if (hasError) View.VISIBLE else View.GONE
        val btnRetry = receiver.getBinding().btnRetry
        val hasError2 = state.hasError
        btnRetry.visibility = if (hasError2) View.VISIBLE else View.GONE
        val progress = state.progress
        if (progress != null) {
            var text: String? = null
            val resId = progress.messageResId
            // A messageResId of 0 means no message, so showLoading then receives an empty string
            // instead of looked-up text.
            val messageProgress = if (resId == 0) null else progress
            if (messageProgress != null) {
                text = receiver.getString(progress.messageResId)
            }
            receiver.showLoading(text ?: "")
        } else {
            receiver.hideLoading()
        }
        if (state.showImageSavedMessage) {
            val supportFragmentManager = receiver.supportFragmentManager
            val string = receiver.getString(R.string.popup_saved_image_title)
            ColorPickerDialogHelper.show(supportFragmentManager, string)
            // Reset the one-shot flag once the popup has been shown.
            val uiState = receiver.getViewModel().uiState
            // Clearing the flag writes to uiState, which emits again. That new state has the flag
            // set to false, so the popup is not shown a second time.
            while (true) {
                val value = uiState.value as RestorationUiModel
                if (uiState.compareAndSet(
                        value,
                        value.copy(showImageSavedMessage = false)
                    )
                ) {
                    break
                }
            }
        }
        if (state.showVideoSavedMessage) {
            // The general saved-image count is raised only when the activity's savedImageCounted
            // is false. SAVED_RESTORATION_IMAGE_COUNT below is raised on every state with
            // showVideoSavedMessage set.
            if (!receiver.savedImageCounted) {
                AppPrefs.saveImageCount(AppPrefs.getSavedImageCount() + 1)
            }
            val readInt =
                AppPrefs.readInt(AppContextProvider.getContext(), "SAVED_RESTORATION_IMAGE_COUNT")
            AppPrefs.putInt(
                AppContextProvider.getContext(),
                readInt + 1,
                "SAVED_RESTORATION_IMAGE_COUNT"
            )
            val supportFragmentManager2 = receiver.supportFragmentManager
            val string2 = receiver.getString(R.string.popup_saved_video_title)
            ColorPickerDialogHelper.show(supportFragmentManager2, string2)
            // Reset the one-shot flag once the popup has been shown.
            val uiState2 = receiver.getViewModel().uiState
            while (true) {
                val value2 = uiState2.value as RestorationUiModel
                if (uiState2.compareAndSet(
                        value2,
                        value2.copy(showVideoSavedMessage = false)
                    )
                ) {
                    break
                }
            }
        }
        val tab = state.tab
        val resultImage = ResultMediaType.IMAGE
        // For the video tab, the fragment is added only when none with its tag exists yet, so
        // repeated states do not recreate it. commitAllowingStateLoss lets the transaction run
        // even after the activity's state has been saved.
        if (tab == resultImage) {
            receiver.showImageResult()
        } else if (receiver.supportFragmentManager.findFragmentByTag("RestorationVideoResultFragment") == null) {
            receiver.supportFragmentManager.beginTransaction().replace(
                R.id.media_container,
                RestorationVideoResultFragment(),
                "RestorationVideoResultFragment"
            ).commitAllowingStateLoss()
        }
        // Only the tab not currently shown is enabled. For example, on the image tab imageTab is
        // disabled and videoTab is enabled.
        val isImage = tab == resultImage
        receiver.getBinding().imageTab.isEnabled = !isImage
        receiver.getBinding().videoTab.isEnabled = isImage
        val successMessage = receiver.getBinding().successMessage
        val outputPath = state.outputFilePath
        // Both null and empty output paths hide the success message.
        successMessage.visibility = if (outputPath.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
