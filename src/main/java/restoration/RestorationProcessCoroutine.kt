/*
 * Runs one restoration request. Progress is set to null, and the saved input image is uploaded as
 * the "input_image" multipart part. On success, the returned image is decoded and saved, and the
 * image ids and saved path are written into uiState. If decoding yields no bitmap, or the call
 * returns an Error, hasError is set and a restore error is shown. The error state is cleared at
 * the end on every path except decode failure, which returns early.
 */
package restoration

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestorationResponse
import app.core2.ColorUtils

class RestorationProcessCoroutine(private val viewModel: RestorationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel
        model.setProgress(null)
        val inputImage = app.enhance.ImagePart.of(model.bitmapSaver.getInputImageFile(), "input_image")
        val result = ColorUtils.safeApiCall(UploadInputCoroutine(model, inputImage))
        if (result is CustomResult.Success) {
            val data = (result as CustomResult.Success).data as RestorationResponse
            val outputImage = data.outputImage
            val image = outputImage?.image
            val bitmap = if (image != null) ColorUtils.decodeBitmap(model.context, image) else null
            if (bitmap != null) {
                val savedPath = model.bitmapSaver.saveBitmap(bitmap)
                val uiState = model.uiState
                // Retries compareAndSet until no other update slipped in between the read and the
                // write, so fields changed concurrently by other code are not overwritten with
                // stale values.
                while (true) {
                    val value = uiState.value as RestorationUiModel
                    if (uiState.compareAndSet(
                            value,
                            value.copy(
                                imageId = data.imageId,
                                outputImageId = data.outputImage?.imageId,
                                outputFilePath = savedPath
                            )
                        )
                    ) {
                        break
                    }
                }
            } else {
                val uiState2 = model.uiState
                while (true) {
                    val value2 = uiState2.value as RestorationUiModel
                    if (uiState2.compareAndSet(
                            value2,
                            value2.copy(hasError = true)
                        )
                    ) {
                        break
                    }
                }
                val errorAction: RestoreErrorAction = RestoreErrorAction.instance
                model.showRestoreError(1400, errorAction)
                // Returns before clearErrorState so the hasError set just above is kept.
                return
            }
        } else if (result is CustomResult.Error) {
            val uiState3 = model.uiState
            while (true) {
                val value3 = uiState3.value as RestorationUiModel
                if (uiState3.compareAndSet(
                        value3,
                        value3.copy(hasError = true)
                    )
                ) {
                    break
                }
            }
            val errorAction: RestoreErrorAction = RestoreErrorAction.instance
            model.showRestoreError(1400, errorAction)
        }
        // Reached after a successful save and after an Error result.
        RestorationViewModel.clearErrorState(model)
    }
}
