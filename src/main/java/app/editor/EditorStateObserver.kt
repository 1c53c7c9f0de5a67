package app.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.flow.collectLatest

class EditorStateObserver(private val activity: LayerEditorActivity) {

    suspend fun observe() {
        // Hands the view model uiState to collectLatest together with EditCountUpdateLambda for this
        // activity.
        activity.getViewModel().uiState.collectLatest(EditCountUpdateLambda(activity, null) as suspend (Any?) -> Unit)
    }
}
