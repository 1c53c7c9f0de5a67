/*
 * Collects the image fragment's view model uiState with collectLatest and passes each state to a
 * RestorationUiUpdater of kind 1, which updates the fragment's slider.
 */
package restoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

class ResultStateCollector(private val owner: RestorationImageResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updater = RestorationUiUpdater(owner, 1)
        ((owner.viewModel.value as RestorationViewModel).uiState as Flow<RestorationUiModel>).collectLatest(updater)
    }
}
