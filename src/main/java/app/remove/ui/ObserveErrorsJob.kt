/*
 * Collects the view model's events flow and hands each event to ActivityFlowCollector with the
 * argument 2, the same collector the screen-state and bitmap observers use.
 */
package app.remove.ui

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveErrorsJob(private val activity: RemoveObjectActivity, continuation: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        activity.viewModel.events.collect(ActivityFlowCollector(activity, 2))
    }
}
