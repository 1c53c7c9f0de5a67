/*
 * Runs one erase request against the current image and applies the answer to the view model. It
 * checks connectivity, prepares the scaled and overlaid bitmaps on Dispatchers.Default, picks the
 * inpaint session and previous image id from the undo stack, and builds the request with prompts
 * gated by two flags. A failure goes to handleError with a retry closure that reruns the whole
 * erase with the same arguments. On success it stores a session id, may rebuild the bitmap from
 * the returned mask, updates the shown bitmap, then submits the result and finishes the erase, in
 * that order.
 */
package app.remove.ui

import android.graphics.Bitmap
import app.core2.ColorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import model.EraseResult
import app.model.editor.ErasedData
import app.model.editor.ErasedState
import app.billing.BitmapOverlayContinuation
import app.billing.BitmapTrimScaleContinuation
import repository.EraseObjectRequest
import repository.MaskedBitmapContinuation
import ixvelio.app.remove.network.model.CustomResult
import app.lifecycle.PassportBitmapUtils

class EraseObjectCoroutine(private val viewModel: RemoveObjectViewModel, private val editingBitmap: Bitmap?, private val maskBitmap: Bitmap?, private val maskIds: List<String>, private val allowPrompt: Boolean, private val allowNegativePrompt: Boolean) {
    /** The error dialog's retry: the same erase again. */
    private fun retryAction(): () -> Unit = {
        viewModel.viewModelScope.launch {
            EraseObjectCoroutine(viewModel, editingBitmap, maskBitmap, maskIds, allowPrompt, allowNegativePrompt).invokeSuspend()
        }
    }

    suspend fun invokeSuspend(): Unit {
        var scaledBitmap: Bitmap? = null
        // When offline, no request is built; the error handler only receives the retry closure.
        if (!ColorUtils.hasConnection(viewModel.context)) {
            viewModel.handleError(1600, retryAction())
            return
        }
        // scaledBitmap is made only when both editingBitmap and the current bitmap exist, scaled
        // to the current bitmap's width and height; otherwise the request gets null.
        if (editingBitmap != null) {
            val value = viewModel.bitmapFlow.value
            if (value != null) {
                val width = value.width
                val height = value.height
                scaledBitmap = withContext(Dispatchers.Default) { BitmapTrimScaleContinuation(editingBitmap, width, height, null).invokeSuspend(Unit) as Bitmap? }
            }
        }

        val value: Bitmap? = viewModel.bitmapFlow.value
        var overlayBitmap: Bitmap? = null
        if (value != null) {
            // Without a mask the current bitmap is sent as is
            overlayBitmap = if (maskBitmap != null) {
                withContext(Dispatchers.Default) { BitmapOverlayContinuation(viewModel.imageSource, maskBitmap, value, null).invokeSuspend(Unit) as Bitmap? }
            } else {
                value
            }
        }

        var inpaintSessionId: String
        var imageId: String?
        if (maskBitmap == null) {
            val erased = (viewModel.selectionStore.undoStack.lastOrNull() as ErasedState?)
            inpaintSessionId = erased?.inpaintSessionId ?: viewModel.getSessionId()
            imageId = if (erased != null) {
                val candidate = if (erased.isVelvaVel) null else erased
                candidate?.imageId
            } else null
        } else {
            inpaintSessionId = ""
            imageId = null
        }

        // This is true only when both the text and the wire removal flags are set.
        val removeTextAndWire = viewModel.mainState.value.isTextRemoved && viewModel.mainState.value.isWireRemoved
        val fallbackSessionId = viewModel.fallbackSessionId
        val requestSessionId = fallbackSessionId?.let { it } ?: ""
        val detectedObjects = viewModel.mainState.value.detectedObjects
        val list = detectedObjects?.let { it } ?: emptyList<Any?>()
        val accumulated = viewModel.accumulatedObjects
        val textMask = viewModel.mainState.value.textMask
        // A prompt is sent only when its mask is non-empty, not yet applied and allowed by its
        // flag. For example, allowPrompt false gives a null textPrompt even when a text mask
        // exists; the wire prompt follows the same rule with allowNegativePrompt.
        val textPrompt = if (textMask != null && allowPrompt && !viewModel.mainState.value.isTextMaskApplied && textMask.isNotEmpty()) textMask else null
        val wireMask = viewModel.mainState.value.wireMask
        val wirePrompt = if (wireMask != null && allowNegativePrompt && !viewModel.mainState.value.isWireMaskApplied && wireMask.isNotEmpty()) wireMask else null

        val response = withContext(
            Dispatchers.Default,
            EraseObjectRequest(inpaintSessionId, overlayBitmap, viewModel.imageSource, imageId, scaledBitmap, textPrompt, wirePrompt, removeTextAndWire, requestSessionId, list, emptyList<Any?>(), maskIds, accumulated, null)
        )

        val result = response as CustomResult<EraseResult>
        // A result that is neither Success nor Error returns without calling handleError and
        // leaves the view model unchanged.
        if (result !is CustomResult.Success) {
            if (result is CustomResult.Error) {
                val errorCode = result.errorCode
                viewModel.handleError(errorCode, retryAction())
            }
            return
        }

        val success = result as CustomResult.Success<EraseResult>
        var eraseResponse = success.data.response
        val sessionId = eraseResponse.sessionId
        // Only the first session id returned is kept; later responses do not overwrite it.
        if (sessionId != null && viewModel.fallbackSessionId == null) {
            viewModel.fallbackSessionId = sessionId
        }
        val resultBitmap: Bitmap?
        if (!viewModel.enhanceEnabled) {
            resultBitmap = success.data.editingBitmap
        } else {
            val editedImage = success.data.response.editedImage
            val mask: String? = editedImage?.mask
            val erasedBitmap = success.data.editingBitmap
            val resizedBitmap = viewModel.resizedBitmap
            val decodedMask: Bitmap? = if (mask != null) ColorUtils.toBitmap(mask) else null
            var finalMask: Bitmap? = decodedMask
            // Combine the returned mask with the previous one when there is one
            if (!imageId.isNullOrBlank() || decodedMask == null) {
                if (decodedMask != null) {
                    finalMask = PassportBitmapUtils.mergeMasks(decodedMask, ColorUtils.toBitmap(imageId!!))
                } else {
                    finalMask = null
                }
            }
            resultBitmap = withContext(Dispatchers.Default, MaskedBitmapContinuation(finalMask, erasedBitmap, viewModel.bitmapScaler, resizedBitmap, null))
        }
        viewModel.updateBitmap(resultBitmap)
        // With enhancement on, the response's edited image is replaced by an encoding of the
        // bitmap just shown, so the submitted result matches the display; a null editedImage stays
        // null.
        if (viewModel.enhanceEnabled) {
            val editedImage = eraseResponse.editedImage
            eraseResponse = eraseResponse.copy(
                editedImage = editedImage?.copy(
                    image = resultBitmap?.let { ColorUtils.toEncodedString(it, viewModel.context) }
                )
            )
        }
        val selectedObjectIds = success.data.selectedObjectIds
        // The result is submitted with the same prompt flags this request used, before finishErase
        // is called.
        viewModel.submitEraseResult(eraseResponse, selectedObjectIds, allowPrompt, allowNegativePrompt)
        viewModel.finishErase()
    }
}
