/*
 * Decodes the edit bitmap off the main thread and stores it in the UI state. SkyWizardContinuation
 * produces the bitmap on Dispatchers.IO inside runCatching. Success copies it into editBitmap, and
 * failure sets hasError and reports DefaultFailure with code 1500.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.errors.DefaultFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class DecodeImageCoroutine(
    private val viewModel: SkyWizardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: SkyWizardViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope argument is ignored, so both entry points run the same body.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result =
            runCatching {
                withContext(Dispatchers.IO) {
                    (SkyWizardContinuation(viewModel, null) as suspend CoroutineScope.() -> Bitmap)(this)
                }
            }
        result.onSuccess { bitmap ->
            viewModel.uiState.update { state ->
                state.copy(editBitmap = bitmap)
            }
        }
        if (result.isFailure) {
            viewModel.uiState.update { state ->
                state.copy(hasError = true)
            }
            viewModel.handleFailure(1500, DefaultFailure)
        }
    }
}
