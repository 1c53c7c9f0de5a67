package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/** Runs on the main thread once a template's concepts are on the canvas. */
class ShowConceptsJob(private val activity: LayerEditorActivity) {
    fun run() {
        activity.refreshLayers()
        activity.onConceptsLoaded()
    }
}
