/*
 * Collects the activity view model's uiState with collectLatest and hands each state to a
 * RestorationUiUpdater of kind 0. A newer state cancels an update still running for an older one.
 */
package restoration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import ixvelio.app.remove.screen.restore.RestorationActivity

class RestorationStateCollector(private val activity: RestorationActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updater = RestorationUiUpdater(activity, 0)
        (activity.getViewModel().uiState as Flow<RestorationUiModel>).collectLatest(updater)
    }
}
