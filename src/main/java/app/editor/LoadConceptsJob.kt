/*
 * Waits for the configured initial loading time, collects the template's concepts, then shows them
 * on the main thread. CollectConceptsJob is launched in the caller's scope with a fresh list.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import app.billing.AppConfig

class LoadConceptsJob(
    private val concepts: List<Concept>,
    private val activity: LayerEditorActivity
) {
    suspend fun run(scope: CoroutineScope) {
        val delayTime = AppConfig.melvoVanEditorConfig().getEditorInitialLoadingTime()
        delay(delayTime)
        val snapshot = ArrayList<Concept>()
        val job = scope.launch {
            CollectConceptsJob(concepts, activity, snapshot).run()
        }
        // The join makes ShowConceptsJob wait until collection has finished; without it the
        // concepts could be shown before they are gathered.
        job.join()
        withContext(Dispatchers.Main) {
            ShowConceptsJob(activity).run()
        }
    }
}
