/*
 * Sets the editor background from a URI while a loading indicator is shown. The URI is resolved
 * through the view model, and a new background item is built from the current one with that URI.
 * Both the old and the new background are then passed to replaceBackground.
 */
package app.editor

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class SetBackgroundFromUriJob(
    private val activity: LayerEditorActivity,
    private val uri: Uri
) {
    suspend fun run() {
        activity.editorViewModel().showLoading(false)
        // An unresolvable URI hides the indicator and returns, so the background stays as it was.
        val absolutionUri = activity.editorViewModel().resolveUri(uri) ?: run {
            activity.editorViewModel().hideLoading()
            return
        }
        // The new item's transform is reset to a default LayerTransformInfo rather than inheriting
        // the old placement. Its first copy argument is null.
        val backgroundItem: EditorMenuBackgroundItem =
            activity.editorState().backgroundItem.copy(
                null,
                absolutionUri,
                transformInfo = LayerTransformInfo()
            )

        // The previous background with its current transform is handed over together with the new one
        activity.replaceBackground(
            activity.editorState().backgroundItem.copy(
                transformInfo = activity.mapTransformInfo(activity.projectState().backgroundTransformInfo)
            ),
            backgroundItem,
            true,
            true
        )
        // Both exits hide the indicator: the early return above and this one after a replacement.
        activity.editorViewModel().hideLoading()
    }
}
