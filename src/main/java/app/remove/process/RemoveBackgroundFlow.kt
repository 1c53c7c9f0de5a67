/*
 * Runs one background-removal request. It shows a loading state, publishes the saved source image,
 * uploads that image as multipart form data, and on success downloads the returned mask, saves it,
 * and stores it with the response's box and label. Every step writes into the view model's shared
 * state through copy, which rebuilds SharedUiModel with only the named fields changed. The loading
 * indicator (cutoutState) is cleared on each result branch: success with an output image, success
 * without one, and error. The error branch also asks the view model to show an error.
 */
package app.remove.process

import app.billing.BitmapSaver
import app.core2.ColorUtils
import app.cutout.CutoutState
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import android.graphics.Bitmap
import android.graphics.Rect
import app.billing.BitmapEditor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RemoveBackgroundFlow(
    private val viewModel: RemoveBackgroundViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches it in (a coroutine block with its continuation). */
    constructor(viewModel: RemoveBackgroundViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * Lets the flow be launched as a suspend block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /** A copy of the state with the given fields replaced (SharedUiModel is a Java value class). */
    private fun SharedUiModel.copy(
        originalBitmapFilePath: String? = this.originalBitmapFilePath,
        originalMaskBitmapFilePath: String? = this.originalMaskBitmapFilePath,
        editingBitmap: Bitmap? = this.editingBitmap,
        editingMaskBitmap: Bitmap? = this.editingMaskBitmap,
        cropRect: Rect? = this.cropRect,
        editingBitmapPath: String? = this.editingBitmapPath,
        editingMaskBitmapPath: String? = this.editingMaskBitmapPath,
        cutoutState: CutoutState? = this.progressLoading,
        shouldReset: Boolean = this.shouldReset,
        shouldHandleCrop: Boolean = this.shouldHandleCrop,
        originalRect: List<*>? = this.originalRect,
        originalObj: String? = this.originalLabel,
    ) = SharedUiModel(
        originalBitmapFilePath, originalMaskBitmapFilePath, editingBitmap, editingMaskBitmap, cropRect,
        editingBitmapPath, editingMaskBitmapPath, cutoutState, shouldReset, shouldHandleCrop, originalRect, originalObj,
    )

    /** Saves the mask as a PNG through the editor's bitmap helper; its file path. */
    private suspend fun BitmapEditor.saveBitmap(bitmap: Bitmap?): String? =
        if (bitmap == null) null
        else suspendCoroutineUninterceptedOrReturn<Any?> { cont -> BitmapEditor.saveBitmap(this, bitmap, cont) } as String?

    suspend fun run() {
        // Shows the processing spinner first, before any file or network work starts.
        viewModel.state.update { state ->
            (state as SharedUiModel).copy(
                cutoutState = CutoutState(
                    loadingTextRes = R.string.popup_loading_processing_remove_background
                )
            )
        }
        // The source bitmap and its path come from BitmapSaver, and the same path is recorded as
        // both the original path and the editing path.
        val bitmap = BitmapSaver.getBitmap()
        val filePath = BitmapSaver.getBitmapPath()
        viewModel.state.update { state ->
            (state as SharedUiModel).copy(
                originalBitmapFilePath = filePath,
                editingBitmap = bitmap,
                editingBitmapPath = filePath
            )
        }
        val imageFile = BitmapSaver.getBitmapFile()
        // The file is sent under the form field input_image with a wildcard image media type.
        val requestBody = MultipartBody.Part.createFormData("input_image", imageFile.name, imageFile.asRequestBody("image/*".toMediaType()))
        // The API call runs through ColorUtils.withIo, and the when handles only the Success and
        // Error results.
        when (val result = ColorUtils.withIo { viewModel.apiService.removeBackground(requestBody) }) {
            is CustomResult.Success -> {
                val it = (result.data as RemoveBackgroundResponse).outputImage
                if (it != null) {
                    // The downloaded mask is saved to disk first, so its path can be stored next
                    // to the bitmap as both the original and the editing mask path.
                    val bitmap = ColorUtils.decodeFromUrl(bitmapUtils = viewModel.bitmapSaver, imageUrl = it)
                    viewModel.uiHandler.saveBitmap(bitmap = bitmap).let { filePath ->
                        viewModel.state.update { state ->
                            (state as SharedUiModel).copy(
                                originalMaskBitmapFilePath = filePath,
                                editingMaskBitmap = bitmap,
                                editingMaskBitmapPath = filePath,
                                cutoutState = null,
                                originalRect = (result.data as RemoveBackgroundResponse).box,
                                originalObj = (result.data as RemoveBackgroundResponse).obj
                            )
                        }
                    }
                } else {
                    // With no output image, only the spinner is dropped and the mask fields keep
                    // their previous values.
                    viewModel.state.update { state -> (state as SharedUiModel).copy(cutoutState = null) }
                }
            }

            is CustomResult.Error -> {
                // On failure the spinner is cleared before the error is shown.
                viewModel.state.update { (it as SharedUiModel).copy(cutoutState = null) }
                viewModel.showError(1400, DefaultUiState.INSTANCE)
            }
        }
    }
}
