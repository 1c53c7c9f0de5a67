/*
 * Collects the video fragment's view model uiState with collectLatest and passes each state to a
 * BindImageCoroutine for the fragment. A newer state cancels the handling of an older one.
 */
package restoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VideoResultCollector(private val owner: RestorationVideoResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = BindImageCoroutine(owner, null)
        (owner.viewModel.value as RestorationViewModel).uiState.collectLatest(collector as suspend (Any?) -> Unit)
    }
}
