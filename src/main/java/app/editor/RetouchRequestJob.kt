/*
 * Uploads an image through the view model's processor and publishes the result on uiState. It sets
 * a loading state first, then either a success state holding the resolved URI of a saved PNG, or
 * an error state tagged with requestId.
 */
package app.editor

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.flow.update
import app.core2.ColorUtils

class RetouchRequestJob(

    private val viewModel: RemoveBackgroundViewModel,

    private val sourceUri: Uri,

    private val requestId: Int,

    ) {

    suspend fun run() {

        viewModel.uiState.update { LoadingState.INSTANCE }

        // Only exceptions from uploadImage are caught here and become ErrorState. Exceptions
        // thrown while decoding or saving inside onSuccess are not caught by this runCatching.
        runCatching {
            viewModel.processor.uploadImage(sourceUri)
        }
            .onSuccess { response ->

                val result = ColorUtils.decodeBitmap(response.image)?.let { viewModel.bitmapSaver.saveBitmap(
                    it,
                    format = Bitmap.CompressFormat.PNG

                ) }


                // uri stays null when decoding or saveBitmap fails; ErrorState is emitted then.
                val uri = result?.let { viewModel.resolveUri(Uri.parse(it)) }
                viewModel.uiState.update {
                    if (uri == null) ErrorState(requestId, IllegalStateException("Image could not be decoded or saved"))
                    else SuccessState(uri, requestId)
                }
            }
            .onFailure { e ->

                viewModel.uiState.update {
                    ErrorState(requestId, e)
                }
            }
    }
}
