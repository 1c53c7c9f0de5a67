package app.editor

import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Puts a template's concepts on the canvas: each becomes a layer whose picture is fetched on the IO
 * dispatcher, and the layers are inserted in the template's order as they arrive. placed collects
 * the (concept index, layer id) pairs of the layers put in place so far.
 */
class CollectConceptsJob(
    private val concepts: List<Concept>,
    private val activity: LayerEditorActivity,
    private val placed: MutableList<*>,
) {
    suspend fun run() {
        // The lambda launches one job per concept and returns; coroutineScope waits for them all.
        coroutineScope {
            @Suppress("UNCHECKED_CAST")
            (LayerConceptSyncLambda(concepts, activity, placed, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
