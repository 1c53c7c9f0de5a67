/*
 * Turns a chosen graphic shape into a bitmap layer and swaps it in for an existing image menu
 * item. The bitmap is built for the activity's aspect ratio and the item's layer id, and its URI
 * is resolved through the editor view model.
 */
package app.editor

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory

class ApplyGraphicImageJob(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {
    suspend fun run() {
        val bitmap = LayerItemFactory.fromShape(
            shape,
            activity.aspectRatio,
            item.layerId
        )
        // A null resolved URI ends the job and leaves the layer unchanged.
        val uri = activity.editorViewModel().resolveUri(bitmap.uri) ?: return
        // The replacement copies the item, so it keeps its layer and transform, takes the new URI,
        // and is marked as a graphic. A blank title becomes "Graphic".
        activity.replaceImageLayer(
            item, item.copy(
                uri = uri,
                title = bitmap.title.takeIf { !it.isBlank() } ?: "Graphic",
                transformInfo = item.transformInfo,
                isGraphic = true
            ), true
        )
    }
}
