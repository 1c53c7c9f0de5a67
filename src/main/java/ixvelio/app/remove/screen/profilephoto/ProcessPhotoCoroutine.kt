/*
 * Uploads the original photo as a multipart form and turns the response into a saved cropped
 * bitmap, an error message, or a delayed retry style. Processing is set at the start and Idle at
 * the end. The upload-error, bitmap-failure and blank-image paths each set isInternetAvailable to
 * true. A null output image skips all of them and only resets the state.
 */
package ixvelio.app.remove.screen.profilephoto

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.core.net.toFile
import kotlinx.coroutines.flow.update
import logging.AppLogger
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import errors.RequestError as ErrorState
import errors.ErrorType
import state.Idle
import state.Processing
import extensions.loadBitmap
import api.integrity.safeApiCall

suspend fun ProfilePhotoViewModel.processPhoto() {
    processState.update { Processing(false) }

    val passportInfo = originUri.toFile().let { MultipartBody.Part.createFormData("input_image", it.name, it.asRequestBody("image/*".toMediaType())) }

    when (val result = safeApiCall { uploadImage(passportInfo) }) {
        is CustomResult.Error -> {
            // A failed upload is reported as error 1400; its retry (the secondary style) sends
            // the photo again, and the retry layout shows meanwhile.
            showStyleAfterDelay(1400, ProfilePhotoSecondaryStyle.INSTANCE)
            isInternetAvailable.update { true }
        }
        is CustomResult.Success -> {
            val inputImage = result.data.outputImage
            when {
                // A null output image produces no message and no flag change.
                inputImage == null -> {}
                // A non-blank value is loaded into a bitmap and saved as the cropped image; any
                // exception from loading or saving is logged, not shown.
                !inputImage.isBlank() -> {
                    try {
                        val photo = loadBitmap(appContext, inputImage)
                        ProfilePhotoViewModel.saveCroppedImage(this, photo)
                    } catch (exception: Exception) {
                        AppLogger.logError(exception)
                        isInternetAvailable.update { true }
                    }
                }
                else -> {
                    // A blank value is reported with the no-detected-faces message and the default
                    // style.
                    errorChannel.send(
                        ErrorState(
                            ErrorType.API,
                            appContext.getString(R.string.popup_passport_maker_no_detected_faces_body),
                            ProfilePhotoDefaultStyle.INSTANCE
                        )
                    )
                    isInternetAvailable.update { true }
                }
            }
        }
    }

    processState.update { Idle }
}
