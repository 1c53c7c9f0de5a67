package ixvelio.app.remove.screen.profilephoto

import com.bumptech.glide.c_2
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
    uiState.update { Processing(false) }

    val passportInfo = c_2.c0(originUri.toFile(), "input_image")

    when (val result = safeApiCall { uploadImage(passportInfo) }) {
        is CustomResult.Error -> {
            // A failed upload shows the secondary style after a 1400 delay instead of an error
            // message.
            showStyleAfterDelay(1400, ProfilePhotoSecondaryStyle)
            isInternetAvailable.update { true }
        }
        is CustomResult.Success -> {
            val inputImage = result.data.outputImage
            when {
                // A null output image does nothing beyond returning to Idle.
                inputImage == null -> {}
                !inputImage.isBlank() -> {
                    // Load and save failures are logged instead of rethrown, so the state still
                    // returns to Idle.
                    try {
                        val photo = loadBitmap(appContext, inputImage)
                        ProfilePhotoViewModel.saveCroppedImage(this, photo)
                    } catch (exception: Exception) {
                        AppLogger.logError(exception)
                        isInternetAvailable.update { true }
                    }
                }
                else -> {
                    errorChannel.send(
                        ErrorState(
                            ErrorType.API,
                            appContext.getString(R.string.popup_passport_maker_no_detected_faces_body),
                            ProfilePhotoDefaultStyle
                        )
                    )
                    isInternetAvailable.update { true }
                }
            }
        }
    }

    uiState.update { Idle }
}
