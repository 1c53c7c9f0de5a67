package app.remove.ui

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveAdsJob(private val activity: RemoveObjectActivity) {

    suspend fun run() {
        // Suspends while collecting bitmap updates and returns only if the flow completes.
        activity.viewModel.bitmapFlow.collect(ActivityFlowCollector(activity, 1))
    }
}
