/*
 * Copies each emitted editor UI state onto the activity's views until the collecting coroutine is
 * cancelled.
 */
package app.remove.editor

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity

class ObserveUiStateTask(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity
) {
    suspend fun run() {
        activity.viewModel().state.collect { uiModel ->
            uiModel.editingBitmap?.let {
                activity.binding().editorView.setInitialImageBitmap(it)
            }
            uiModel.maskBitmap?.let {
                activity.binding().editorView.setMaskBitmap(it)
            }
            activity.binding().editorView.setBrushMode(uiModel.brushMode)
            // Save stays disabled until an editing bitmap exists. A null bitmap leaves the view's
            // current image or mask in place rather than clearing it.
            val isSaveEnabled = uiModel.editingBitmap != null
            activity.binding().saveButton.setEnabled(isSaveEnabled)
        }
    }
}
