package app.remove.ui

import app.flow.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveProgressJob(private val activity: RemoveObjectActivity) {
    suspend fun run() {
        val saveCount = activity.viewModel.saveCount

        // distinctUntilChanged skips repeated values, and collectLatest cancels an unfinished
        // update when a newer value arrives.
        val saveCountFlow = MappedFlow(saveCount, 11).distinctUntilChanged()

        saveCountFlow.collectLatest { SaveCountUpdater(activity).run(it) }
    }
}
