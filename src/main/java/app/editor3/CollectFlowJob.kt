/*
 * Suspends while collecting the activity view model's refresh events into a RefreshCollector.
 */
package app.editor3

import app.refresh.RefreshCollector

internal class CollectFlowJob(
    private val activity: BaseToolActivity
) {
    suspend fun run() {
        activity.viewModel.refreshEvents.collect(RefreshCollector(activity, 2))
    }
}
