/*
 * Tracks the remaining saves for the remove-object feature. It maps each saving counter to its
 * "remove_object" count, drops repeated values, and hands each new value to SaveCountUpdater,
 * which may receive null.
 */
package app.remove.ui

import app.model.editor.AvailableSavingCounter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveProgressJob(private val activity: RemoveObjectActivity, continuation: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val saveCount = activity.viewModel.saveCount

        // distinctUntilChanged keeps the updater from rerunning when only another feature's count
        // changes. For example, counts 3 and then 3 again produce a single update.
        val saveCountFlow = saveCount.map { (it as AvailableSavingCounter).forFeature("remove_object") }.distinctUntilChanged()

        saveCountFlow.collectLatest(SaveCountUpdater(activity, null) as suspend (Int?) -> Unit)
    }
}
