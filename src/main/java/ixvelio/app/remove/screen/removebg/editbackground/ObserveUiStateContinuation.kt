/*
 * Renders each `uiState` value through `EditBackgroundStateConsumer`'s UI mode, with
 * `collectLatest` favouring the newest state over older ones.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveUiStateContinuation(
    private val fragment: EditBackgroundFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .collectLatest(EditBackgroundStateConsumer(fragment, 0))
    }
}
