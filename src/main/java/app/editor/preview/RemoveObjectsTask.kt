/*
 * Erases text or wire regions from the current image through the repository and records the
 * outcome in the remove-text/wire UI state. With no network it only reports an error. Otherwise it
 * sets a loading message and sends the mask that matches the selected tool. It then passes the
 * returned bitmap and mask id to composeMaskedImage and hands the result to the view model. Each
 * result branch clears the loading message, and failures set hasError.
 */
package app.editor.preview

import extensions.isNetworkAvailable
import app.remove.ui.ImageQuality
import app.remove.ui.RetryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class RemoveObjectsTask(private val viewModel: EditorViewModel) {

    suspend fun run() {
        // The check runs before anything else, so an offline call never shows the loading message.
        if (!viewModel.appContext.isNetworkAvailable()) {
            viewModel.showError(1600, RetryState.REMOVE_OBJECTS)
        } else {
            updateState { copy(loadingMessageRes = R.string.popup_loading_remove_objects) }
            val currentTool =
                viewModel.uiState.value.selectedService
            val state = viewModel.removeTextWireState.value
            // A mask is kept only when it is non-empty and the selected service matches its kind;
            // for example, with remove_wire selected, textMask is null even if a text mask exists.
            val textMask =
                ((state.textEraseState as? TextResult)?.mask)?.takeIf { it.isNotEmpty() && currentTool == "remove_text" }
            val wireMask =
                ((state.wireEraseState as? TextResult)?.mask)?.takeIf { it.isNotEmpty() && currentTool == "remove_wire" }
            val sessionId = state.sessionId ?: ""
    
            val repository = viewModel.repository
            val detectedRemovedResultDeffer =
                withContext(Dispatchers.IO) {
                    repository.eraseObjects(
                        sessionId,
                        null,
                        null,
                        null,
                        textMask,
                        wireMask,
                        false,
                        sessionId,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    )
                }
    
            when (detectedRemovedResultDeffer) {
                is CustomResult.Success -> {
                    // The mask field of the returned edited image serves as the id passed to
                    // composition; when it is absent, an empty string is sent.
                    val versionId =
                        detectedRemovedResultDeffer.data.response.editedImage?.mask ?: ""
                    val localBitmap = detectedRemovedResultDeffer.data.editingBitmap
    
                    val processedDeffer = withContext(Dispatchers.IO) {
                        repository.composeMaskedImage(
                            localBitmap,
                            listOf(versionId),
                            ImageQuality.BEST,
                            null
                        )
                    }
    
                    // A null composition result counts as failure, which clears the loading
                    // message and sets hasError.
                    if (processedDeffer != null) {
                        viewModel.applyProcessedImage(processedDeffer, currentTool)
                        // Any tool other than remove_text marks the wire erase as removed.
                        if (currentTool == "remove_text") {
                            updateState {
                                copy(
                                    loadingMessageRes = null,
                                    textEraseState = RemovedState.INSTANCE
                                )
                            }
                        } else {
                            updateState {
                                copy(
                                    loadingMessageRes = null,
                                    wireEraseState = RemovedState.INSTANCE
                                )
                            }
                        }
                    } else {
                        updateState {
                            copy(loadingMessageRes = null, hasError = true)
                        }
                    }
                }
    
                is CustomResult.Error -> {
                    viewModel.showError(detectedRemovedResultDeffer.errorCode, RetryState.REMOVE_OBJECTS)
                    updateState {
                        copy(loadingMessageRes = null, hasError = true)
                    }
                }
            }
        }
    }

    /**
     * Applies a copy-based change to removeTextWireState through update, which reruns the lambda
     * if the value changes concurrently.
     */
    private fun updateState(
        update: RemoveTextWireUiState.() -> RemoveTextWireUiState
    ) = viewModel.removeTextWireState.update {
        it.update()
    }
}
