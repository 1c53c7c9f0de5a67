package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorStateObserver(private val activity: LayerEditorActivity) {

    suspend fun observe() {
        // Hands the view model uiState to uj.b0_2.i together with EditCountUpdateLambda for this
        // activity.
        uj.b0_2.i(activity.getViewModel().uiState, EditCountUpdateLambda(activity, null))
    }
}
