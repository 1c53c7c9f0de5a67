/*
 * Collects the view model's screen state through ActivityFlowCollector with the argument 0. Plain
 * collect handles values in order, so a slow handler delays the next value instead of being
 * cancelled.
 */
package app.remove.ui

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveEditorStateJob(private val activity: RemoveObjectActivity, continuation: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        activity.viewModel.screenState.collect(ActivityFlowCollector(activity, 0))
    }
}
