/*
 * Composes the final image on Dispatchers.IO, saves it to a file and publishes that file's Uri in
 * the UI state. A null composition or a null saved path each report DefaultFailure with code 1400
 * and reset the editor. On success loadingMessage is cleared and savedUri is set.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.errors.DefaultFailure
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SaveResultCoroutine(
    private val viewModel: SkyWizardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: SkyWizardViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result =
            withContext(Dispatchers.IO) {
                ComposeSkyImageCoroutine(viewModel)()
            }

        if (result == null) {
            viewModel.handleFailure(1400, DefaultFailure)
            viewModel.resetEditor()
            return
        }

        // saveBitmap runs on the caller's context, not inside the IO block above.
        val path = viewModel.bitmapSaver.saveBitmap(result)
        val uri = path?.let { Uri.fromFile(File(it)) }

        if (uri != null) {
            viewModel.uiState.update { state ->
                state.copy(loadingMessage = null, savedUri = uri)
            }
        } else {
            viewModel.handleFailure(1400, DefaultFailure)
            viewModel.resetEditor()
        }
    }
}
