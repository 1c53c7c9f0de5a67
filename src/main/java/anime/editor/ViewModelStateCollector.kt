package anime.editor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ViewModelStateCollector(private val viewModel: AnimeEditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** For the Java callers that start it as a coroutine body; the continuation is not kept. */
    constructor(viewModel: AnimeEditorViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        // Only changes in the count reach SaveCountUpdater, so equal sizes emitted repeatedly are
        // dropped.
        flows.StateFlowMapper(viewModel.saveCount, 16).distinctUntilChanged().collectLatest(SaveCountUpdater(viewModel, null) as suspend (Int?) -> Unit)
    }
}
