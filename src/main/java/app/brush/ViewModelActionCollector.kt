package app.brush

import app.editor3.MappedFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Keeps the editor state's save count in step with the saves left today for the tool.
 */
class ViewModelActionCollector(private val viewModel: RemoveBackgroundViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: RemoveBackgroundViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // distinctUntilChanged skips repeated mapped values, so the save count only updates on a
        // real change.
        MappedFlow(viewModel.availableCounter, "remove_background", 1).distinctUntilChanged()
            .collectLatest(BrushSizeUpdater(viewModel, null) as suspend (Any?) -> Unit)
    }
}
