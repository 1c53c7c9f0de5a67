/*
 * Loads the template's concepts into the layer editor by handing template.concepts and the
 * activity to LoadConceptsJob on the IO dispatcher.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ConceptLoader(
    private val template: Template,
    private val editorActivity: LayerEditorActivity
) {

    suspend fun run() {

        // run() suspends until LoadConceptsJob finishes on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            // Coroutines the job launches in this scope must finish before withContext returns.
            LoadConceptsJob(template.concepts, editorActivity).run(this)
        }
    }
}
