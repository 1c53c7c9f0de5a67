/*
 * Collects the credits flow of viewModel2 with collectLatest, so each new credits value cancels
 * any BottomBarCountUpdater call still running for the previous value.
 */
package app.editor3

import kotlinx.coroutines.flow.collectLatest

internal class CollectStateJob(
    private val viewModel: EditorBaseActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        (viewModel.viewModel2.credits as kotlinx.coroutines.flow.Flow<Any?>).collectLatest(
            BottomBarCountUpdater(viewModel, null) as suspend (Any?) -> Unit
        )
    }
}
