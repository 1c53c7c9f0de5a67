/*
 * Loads a template into the editor. The background starts at once, and the concepts, if there are
 * any, follow after the configured initial delay. Both run as async children of the given scope.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import app.billing.AppConfig

class LoadTemplateJob(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend fun run(scope: CoroutineScope) {
        val backgroundJob = scope.async {
            ApplyTemplateJob(template, activity).run()
        }
        // With an empty concept list the delay is skipped and only the background is awaited.
        if (template.concepts.isNotEmpty()) {
            val delayTime = AppConfig.melvoVanEditorConfig().getEditorInitialLoadingTime()
            delay(delayTime)
            val conceptsJob = scope.async {
                ApplyTemplateConceptsJob(template, activity).run()
            }
            // The background job started first, so it keeps running alongside the delay and the
            // concepts. Awaiting the concepts first does not block it.
            conceptsJob.await()
        }
        backgroundJob.await()
        // This is reached only after both jobs have been awaited.
        activity.onTemplateLoaded()
    }
}
