/*
 * Runs the detection step of text and wire removal and records the outcome in the editor view
 * model's removeTextWireState. A detection is set up as follows: the state is first marked as
 * loading with a detecting message, and the editing image is written to a temporary JPEG at
 * AppConfig.processDimension(). For text only, the on-device check may end the run before any
 * request is sent. The server's answer is turned into a TextResult, or into EmptyState with a
 * message in removedImageState. A save failure or an API error sets the retry flag and shows an
 * error tied to the matching RetryState.
 */
package app.editor.preview

import android.graphics.Bitmap
import api.integrity.safeApiCall
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.core2.ColorUtils
import app.remove.ui.RetryState
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.TextDetectionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.AppLogger

/** Finds the text in the editing image (see [detectTextOrWires]). */
class RemoveTextTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the text path, the only one that consults the on-device check.
        detectTextOrWires(viewModel, wires = false)
    }
}

/** Finds the wires in the editing image (see [detectTextOrWires]). */
class RemoveWireTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detectTextOrWires(viewModel, wires = true)
    }
}

/**
 * Detection step of text and wire removal. The editing image goes to the server's detection; a
 * found mask becomes the TextResult the canvas shows (the remove button then erases it), nothing
 * found becomes EmptyState with a message over the image. For text, the on-device classifier is
 * asked first and a "no text" answer skips the request.
 */
suspend fun detectTextOrWires(viewModel: EditorViewModel, wires: Boolean) {
    // MutableStateFlow.update applies the block, with the current state as receiver, and retries
    // if the state changes meanwhile, so concurrent writers do not lose each other's changes.
    fun update(block: RemoveTextWireUiState.() -> RemoveTextWireUiState) = viewModel.removeTextWireState.update { it.block() }
    // Puts the result in the slot for the current mode and keeps the other mode's state; with
    // wires true, textEraseState stays and wireEraseState becomes result. A null session id keeps
    // the current eraseSessionId, and the loading message and retry flag are cleared.
    fun setResult(result: app.remove.ui.BitmapUtils, sessionId: String?) = update {
        RemoveTextWireUiState(
            selectedService, sessionId ?: eraseSessionId,
            if (wires) textEraseState else result,
            if (wires) result else wireEraseState,
            null, false,
        )
    }

    update { RemoveTextWireUiState.copy(this, null, null, null, null, if (wires) R.string.popup_loading_detecting_wires else R.string.popup_loading_detecting_text, false, 15) }
    val editingUri = viewModel.editorState.value.editingUri
    val imageFile = withContext(Dispatchers.IO) {
        val file = viewModel.bitmapSaver.newTempFile()
        // A failed save yields null instead of a file, which the next check turns into the error
        // path.
        if (BitmapSaver.saveUriToFile(editingUri, AppConfig.processDimension(), file, Bitmap.CompressFormat.JPEG, false)) file else null
    }
    if (imageFile == null) {
        // Clears the loading message and sets the retry flag, so the screen can offer to run the
        // detection again.
        update { RemoveTextWireUiState.copy(this, null, null, null, null, null, true, 15) }
        viewModel.showError(1400, if (wires) RetryState.DETECT_WIRE else RetryState.DETECT_TEXT)
        return
    }
    if (!wires) {
        val bitmap = withContext(Dispatchers.IO) { BitmapSaver.loadBitmap(imageFile.path) }
        // A "no text" answer ends the run with EmptyState and a message, and no request reaches
        // the server.
        if (!DetectTextCheck(bitmap, viewModel).run()) {
            setResult(EmptyState.INSTANCE, null)
            viewModel.removedImageState.value = TopMessage(R.drawable.ic_info, R.string.editor_preview_no_text_found)
            return
        }
    }
    val request = ScanObjectModel()
    request.setOriginalPreviewImage(imageFile)
    // Before the first detection there is no session, so an empty id is sent and the server's
    // reply supplies one.
    request.setSessionId(viewModel.removeTextWireState.value.eraseSessionId.orEmpty())
    val api = viewModel.apiService
    val result = safeApiCall {
        if (wires) api.detectWires(request.sessionId!!, request.originalPreviewImage!!)
        else api.detectText(request.sessionId!!, request.originalPreviewImage!!)
    }
    when (result) {
        is CustomResult.Success -> {
            val response = result.data as TextDetectionResponse
            // A null flag does not block the mask; only an explicit false discards it. For
            // example, a non-empty mask with havingText null is still decoded.
            val found = if (wires) response.havingWire else response.havingText
            val maskBitmap = if (response.mask.isNotEmpty() && found != false) {
                try {
                    // A mask that fails to decode is logged and treated like no mask, so it ends
                    // in EmptyState rather than an error.
                    ColorUtils.toBitmap(response.mask)
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    null
                }
            } else {
                null
            }
            if (maskBitmap == null) {
                setResult(EmptyState.INSTANCE, response.sessionId)
                viewModel.removedImageState.value = TopMessage(
                    R.drawable.ic_info,
                    if (wires) R.string.editor_preview_no_wire_found else R.string.editor_preview_no_text_found,
                )
            } else {
                // TextResult keeps both the mask text and its bitmap, since the canvas needs the
                // bitmap and the later erase step works from the mask text.
                setResult(TextResult(response.mask, maskBitmap), response.sessionId)
            }
        }
        is CustomResult.Error -> {
            update { RemoveTextWireUiState.copy(this, null, null, null, null, null, true, 15) }
            viewModel.showError(result.errorCode, if (wires) RetryState.DETECT_WIRE else RetryState.DETECT_TEXT)
        }
        else -> update { RemoveTextWireUiState.copy(this, null, null, null, null, null, false, 15) }
    }
}
