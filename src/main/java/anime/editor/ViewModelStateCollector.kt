package anime.editor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ViewModelStateCollector(private val viewModel: AnimeEditorViewModel) {

    suspend fun run() {
        // Only changes in the count reach SaveCountUpdater, so equal sizes emitted repeatedly are
        // dropped.
        viewModel.savedResults.map { it.size }.distinctUntilChanged().collectLatest(SaveCountUpdater(viewModel))
    }
}
