package app.remove.process

import app.billing.BitmapSaver
import app.core2.ColorUtils
import app.cutout.CutoutState
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse

class RemoveBackgroundFlow(
    private val viewModel: RemoveBackgroundViewModel
) {
    /**
     * Runs one background-removal request. Each step updates state in order, so the loading popup
     * shows before any file or network work starts.
     */
    suspend fun run() {
        // A non-null cutoutState shows the processing popup. A successful result that is applied
        // clears it, and so does an error.
        viewModel.state.update { state ->
            state.copy(
                cutoutState = CutoutState(
                    loadingTextRes = R.string.popup_loading_processing_remove_background
                )
            )
        }
        val bitmap = BitmapSaver.getBitmap()
        val filePath = BitmapSaver.getBitmapPath()
        // Both the original and editing path fields receive the same saved file here.
        viewModel.state.update { state ->
            state.copy(
                originalBitmapFilePath = filePath,
                editingBitmap = bitmap,
                editingBitmapPath = filePath
            )
        }
        val requestBody = com.bumptech.glide.c_2.c0(BitmapSaver.getBitmapFile(), "input_image")
        // The upload runs inside ColorUtils.withIo, and only the Success and Error results are
        // handled.
        when (val result = ColorUtils.withIo { viewModel.apiService.removeBackground(requestBody = requestBody) }) {
            is CustomResult.Success -> {
                val it = (result.data as RemoveBackgroundResponse).outputImage
                if (it != null) {
                    val bitmap = ColorUtils.decodeFromUrl(bitmapUtils = viewModel.bitmapUtils, imageUrl = it)
                    // The saved mask path fills both the original and editing mask fields, and box
                    // and obj from the same response are stored with it.
                    viewModel.uiHandler.saveBitmap(bitmap = bitmap).let { filePath ->
                        viewModel.state.update { state ->
                            state.copy(
                                originalMaskBitmapFilePath = filePath,
                                editingMaskBitmap = bitmap,
                                editingMaskBitmapPath = filePath,
                                cutoutState = null,
                                originalRect = (result.data as RemoveBackgroundResponse).box,
                                originalObj = (result.data as RemoveBackgroundResponse).obj
                            )
                        }
                    }
                }
            }

            is CustomResult.Error -> {
                // The loading state is cleared before the error is shown, so the popup does not
                // stay over it.
                viewModel.state.update { it.copy(cutoutState = null) }
                viewModel.showError(1400, DefaultUiState.INSTANCE)
            }
        }
    }
}
