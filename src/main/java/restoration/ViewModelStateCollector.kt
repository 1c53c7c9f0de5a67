/*
 * Maps the view model's saveCount through StateFlowMapper and drops consecutive equal values. Each
 * changed value goes to SaveCountUpdateCoroutine, which is cancelled if a newer value arrives
 * before it finishes.
 */
package restoration

import flows.StateFlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewModelStateCollector(private val viewModel: RestorationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saveCount = viewModel.saveCount
        StateFlowMapper(saveCount, 19).distinctUntilChanged().collectLatest(SaveCountUpdateCoroutine(viewModel, null) as suspend (Int?) -> Unit)
    }
}
