package ixvelio.app.remove.screen.skywizard

import app.billing.BitmapSaver
import app.core2.ColorUtils
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

internal class DetectSkyCoroutine(
    private val viewModel: SkyWizardViewModel,
) {
    suspend operator fun invoke() {
        // This clears an earlier error so a retry starts clean.
        viewModel.uiState.update { state ->
            state.copy(hasError = false)
        }

        viewModel.setSelectedBackgroundId(R.string.popup_loading_detecting_sky)

        // Prefer the temporary input image when it exists
        val tempFile = File("${BitmapSaver.imageDirectory()}be_input_image_temp.jpg")
        val candidate = if (tempFile.exists()) tempFile else BitmapSaver.inputImageFile()
        val imagePart = c_2.c0(candidate, "input_image")

        when (val result = ColorUtils.safeApiCall(RequestSkyMaskCoroutine(viewModel, imagePart))) {
            is CustomResult.Success -> {
                // A success without outputImage keeps the previous mask.
                result.data.outputImage?.let { outputImage ->
                    val maskBitmap = ColorUtils.loadBitmap(viewModel.context, outputImage)
                    viewModel.uiState.update { it.copy(maskBitmap = maskBitmap) }
                }
            }

            is CustomResult.Error -> {
                viewModel.uiState.update { it.copy(hasError = true) }
                // Errors set hasError before reporting, so the UI can offer a retry.
                viewModel.handleFailure(1400, SkyMaskFailure)
            }
        }

        // This runs after both success and error, once the request has finished.
        viewModel.resetEditor()
    }
}
