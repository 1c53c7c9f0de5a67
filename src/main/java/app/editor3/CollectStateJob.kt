package app.editor3

import kotlinx.coroutines.flow.collectLatest

internal class CollectStateJob(
    private val viewModel: EditorBaseActivity
) {
    /**
     * Suspends while collecting and passes each state to BottomBarCountUpdater.
     */
    suspend fun run() {
        viewModel.viewModel2.credits.collectLatest(
            BottomBarCountUpdater(viewModel, null) as suspend (Any?) -> Unit
        )
    }
}
