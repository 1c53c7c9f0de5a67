/*
 * Uploads the input photo to the sky-mask endpoint and keeps the returned mask in the UI state. It
 * clears hasError, sets the detecting-sky message through setSelectedBackgroundId and sends the
 * image as the multipart part input_image. On success it decodes the output image into maskBitmap,
 * and on an error result it sets hasError and reports SkyMaskFailure with code 1400. resetEditor
 * runs after either outcome.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.billing.BitmapSaver
import app.core2.ColorUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import java.io.File

internal class DetectSkyCoroutine(
    private val viewModel: SkyWizardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: SkyWizardViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.uiState.update { state ->
            state.copy(hasError = false)
        }

        viewModel.setSelectedBackgroundId(R.string.popup_loading_detecting_sky)

        // Prefer the temporary input image when it exists
        val tempFile = File("${BitmapSaver.imageDirectory()}be_input_image_temp.jpg")
        val candidate = if (tempFile.exists()) tempFile else BitmapSaver.inputImageFile()
        val imagePart = MultipartBody.Part.createFormData("input_image", candidate.name, candidate.asRequestBody("image/*".toMediaType()))

        when (val result = ColorUtils.safeApiCall(RequestSkyMaskCoroutine(viewModel, imagePart))) {
            is CustomResult.Success -> {
                // A success without an output image leaves maskBitmap unchanged and sets no error.
                result.data.outputImage?.let { outputImage ->
                    val maskBitmap = ColorUtils.loadBitmap(viewModel.context, outputImage)
                    viewModel.uiState.update { it.copy(maskBitmap = maskBitmap) }
                }
            }

            is CustomResult.Error -> {
                viewModel.uiState.update { it.copy(hasError = true) }
                viewModel.handleFailure(1400, SkyMaskFailure)
            }
        }

        viewModel.resetEditor()
    }
}
