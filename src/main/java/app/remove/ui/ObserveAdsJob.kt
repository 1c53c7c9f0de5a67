/*
 * Collects the view model's bitmap flow and passes each value to ActivityFlowCollector with the
 * argument 1. The sibling observer jobs pass 0 and 2.
 */
package app.remove.ui

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ObserveAdsJob(private val activity: RemoveObjectActivity, continuation: Any? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        activity.viewModel.bitmapFlow.collect(ActivityFlowCollector(activity, 1))
    }
}
