package app.editor3

import flows.FlowUtils

internal class CollectStateJob(
    private val viewModel: EditorBaseActivity
) {
    /**
     * Suspends while collecting and passes each state to BottomBarCountUpdater.
     */
    suspend fun run() {
        FlowUtils.collect(
            viewModel.viewModel2.state,
            BottomBarCountUpdater(viewModel)
        )
    }
}
