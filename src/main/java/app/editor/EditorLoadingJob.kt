/*
 * Runs the editor's first load: after a configured delay, it applies the template and loads its
 * concepts at the same time in the caller's scope. It waits for both, then hides the loading
 * indicator after a second configured delay.
 */
package app.editor

import app.billing.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.delay

class EditorLoadingJob(

    private val template: Template,

    private val editorActivity: LayerEditorActivity,

    ) {


    suspend fun run(scope: CoroutineScope) {

        delay(AppConfig.melvoVanEditorConfig().getEditorInitialLoadingTime())

        val applyTemplateDef = scope.async {
            ApplyTemplateEditorJob(
                template = template,
                activity = editorActivity
            ).run()
        }


        val conceptsDef = scope.async {
            ConceptLoader(
                template = template,
                editorActivity = editorActivity
            ).run()
        }


        applyTemplateDef.join()

        // await rethrows a concept-loading failure, so hideLoading below is not reached in that
        // case.
        conceptsDef.await()


        delay(AppConfig.melvoVanEditorConfig().getEditorInitialDelayHideLoading())
        editorActivity.hideLoading()
    }
}
