/*
 * Feeds edit-state changes to EditStateCollector, but only when selection, opacity, amount, object
 * or background info changes; collectLatest cancels an unfinished collector run when newer state
 * arrives.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectEditStateJob(
    val viewModel: EditBackgroundViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: EditBackgroundViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The five fields are packed into a list so that distinctUntilChanged compares them
        // element by element.
        viewModel.editState.map { listOf(it.selectedItemId, it.opacity, it.amount, it.objectInfo, it.backgroundInfo) }
            .distinctUntilChanged()
            .collectLatest(EditStateCollector(viewModel))
    }
}
