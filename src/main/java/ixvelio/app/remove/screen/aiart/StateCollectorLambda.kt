package ixvelio.app.remove.screen.aiart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends for as long as collection runs, holding the calling coroutine until it is cancelled or
 * the flow ends.
 */
class StateCollectorLambda(private val viewModel: AiArtViewModel) : suspend (CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: AiArtViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Reacts to each distinct value derived from the save state; a newer value cancels the running handler.
        flows.StateFlowMapper(viewModel.saveCount, 9)
            .distinctUntilChanged()
            .collectLatest(SaveCountUpdateContinuation(viewModel, null) as suspend (Int?) -> Unit)
    }
}
