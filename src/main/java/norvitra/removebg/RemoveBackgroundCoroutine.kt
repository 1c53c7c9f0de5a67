/*
 * Runs the whole background-removal flow for one image. The input is downscaled to the configured
 * limit, decoded as an unprocessed preview, and uploaded as a multipart part. A response with
 * output goes to ProcessRemovedImageCoroutine and an error goes to ShowErrorRetryCoroutine, both
 * on Dispatchers.IO. Afterwards processing is finished and the preview cleared.
 */
package norvitra.removebg

import android.net.Uri
import app.core2.ColorUtils
import app.data.CoroutineScopeProvider
import app.lifecycle.AppPrefs
import state.IntegerState
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate

// 删除背景的流程
class RemoveBackgroundCoroutine(
    private val viewModel: RemoveBackgroundViewModel,
    private val imageUri: Uri,
    private val template: PassportTemplate
) {
    suspend fun run() {
            // Uses the same limit selection as ProcessRemovedImageCoroutine, so the upload and the
            // reframed canvas share one cap.
            val maxDimension = if (AppPrefs.checkAndRunFallback()) {
                CoroutineScopeProvider.getConfig().premiumDimension
            } else {
                CoroutineScopeProvider.getConfig().freeDimension
            }
            val downscaledImageUri = viewModel.bitmapSaver.downscale(
                imageUri,
                maxDimension
            )
            // A failed downscale posts an IntegerState error and returns before any preview or
            // upload.
            if (downscaledImageUri == null) {
                viewModel.postError(IntegerState())
                return
            }
            // toFile accepts only file-scheme Uris, so downscale must return one.
            val uriDeferred = downscaledImageUri.toFile()

            val bitmap = viewModel.bitmapSaver.decode(uriDeferred.absolutePath)
            viewModel.previewState.update { Pair(bitmap, false) }

            val requestBody = imagePart(uriDeferred, "input_image")

            val responseDeferred: CustomResult<NorviTraResponse> =
                ColorUtils.safeApiCall {
                    RequestBackgroundRemovalCoroutine(
                        viewModel,
                        requestBody
                    ).run()
                }


            when (responseDeferred) {
                is CustomResult.Success -> {
                    val result = responseDeferred.data

                    val isNotSuccess = result.outputImage.isNullOrBlank()
                    if (isNotSuccess) {
                        // isNotSuccess is always true here, so a blank output image only raises
                        // the error group.
                        viewModel.showErrorGroup.value = isNotSuccess
                    } else {
                        withContext(Dispatchers.IO) {
                            ProcessRemovedImageCoroutine(
                                result,
                                template,
                                viewModel
                            ).run()
                        }
                    }
                }

                is CustomResult.Error -> {
                    withContext(Dispatchers.IO) {
                        ShowErrorRetryCoroutine(
                            viewModel,
                            responseDeferred
                        ).run()
                    }
                }
            }

            // Because withContext suspends until its block finishes, these run after saving or
            // error handling completes.
            viewModel.finishProcessing()
            viewModel.previewState.update { null }
    }
}
