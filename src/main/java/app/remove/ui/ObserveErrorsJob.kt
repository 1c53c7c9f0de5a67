package app.remove.ui

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveErrorsJob(private val activity: RemoveObjectActivity) {

    suspend fun run() {
        // Suspends while collecting events and returns only if that flow completes.
        activity.viewModel.events.collect(ActivityFlowCollector(activity, 2))
    }
}
