package ixvelio.app.remove.screen.removebg.editbackground

import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectEditStateJob(
    val viewModel: EditBackgroundViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged drops repeated values, and collectLatest cancels unfinished
        // handling when a newer value arrives.
        MappedFlow(viewModel.editState, 17)
            .distinctUntilChanged()
            .collectLatest(EditStateCollector(viewModel))
    }
}
