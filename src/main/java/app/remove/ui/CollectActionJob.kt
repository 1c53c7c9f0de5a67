/*
 * Collects the view model's main state for the activity and hands each value to
 * RemoveObjectUiUpdater. Because collectLatest is used, an update still running is cancelled when
 * a newer state arrives.
 */
package app.remove.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class CollectActionJob(private val activity: RemoveObjectActivity, continuation: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        activity.viewModel.mainState.collectLatest(RemoveObjectUiUpdater(activity, null) as suspend (RemoveObjectUiModel) -> Unit)
    }
}
