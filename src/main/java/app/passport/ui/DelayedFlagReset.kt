package app.passport.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// ---------------------------------------------------------------------------
// Briefly shows the "saved message" flag in PassportSaveViewModel.
// ---------------------------------------------------------------------------
class DelayedFlagReset(private val viewModel: PassportSaveViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: PassportSaveViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Shows the flag after 200 ms for 1.5 s. Cancelling during the second delay leaves the flag
     * set to true.
     */
    suspend fun run() {
        delay(200)
        viewModel.uiState.update { it.copyWithShowSavedMessage(true) }
        delay(1500)
        viewModel.uiState.update { it.copyWithShowSavedMessage(false) }
    }
}
