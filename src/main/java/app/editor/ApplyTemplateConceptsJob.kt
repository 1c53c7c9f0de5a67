/*
 * Loads a template's concepts through LoadConceptsJob. The IO-bound scope is passed on, so the
 * coroutine it launches runs on IO as well.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ApplyTemplateConceptsJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadConceptsJob(template.concepts, activity).run(this)
        }
    }
}
