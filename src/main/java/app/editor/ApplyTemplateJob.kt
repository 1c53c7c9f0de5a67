/*
 * Creates the template's background item on the IO dispatcher. LoadTemplateJob starts this first
 * and awaits it before reporting the template as loaded.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ApplyTemplateJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            activity.createBackgroundItemCoroutine(template)
        }
    }
}
