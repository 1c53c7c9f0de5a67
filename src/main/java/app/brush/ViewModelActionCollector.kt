package app.brush

import flows.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewModelActionCollector(private val viewModel: RemoveBackgroundViewModel) {
    suspend fun collect() {
        // distinctUntilChanged skips repeated mapped values, so brush size only updates on a real
        // change.
        MappedFlow(viewModel.pendingFlow, 18).distinctUntilChanged()
            .collectLatest(BrushSizeUpdater(viewModel))
    }
}
