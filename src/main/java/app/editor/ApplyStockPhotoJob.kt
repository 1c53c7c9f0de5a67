/*
 * Places a stock photo into an existing image layer. LayerItemFactory builds a bitmap for the
 * activity's aspect ratio and the base item's layer id. The editor view model resolves that
 * bitmap's URI, and the base item is replaced by a copy with the new URI that is not marked as a
 * graphic.
 */
package app.editor

import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory

class ApplyStockPhotoJob(
    private val stockPhoto: StockPhotoItem,
    private val activity: LayerEditorActivity,
    private val baseItem: EditorMenuImageItem
) {
    suspend fun run() {
        // A null bitmap here or a null resolved URI below stops the job before any layer is
        // touched.
        val bitmap = LayerItemFactory.fromStockPhoto(
            stockPhoto,
            activity.aspectRatio,
            baseItem.layerId
        ) ?: return
        val uri = activity.editorViewModel().resolveUri(bitmap.uri) ?: return
        // The copy keeps the base item's transform. A blank title falls back to "Unsplash".
        activity.replaceImageLayer(
            baseItem, baseItem.copy(
                uri = uri,
                title = bitmap.title.takeIf { !it.isBlank() } ?: "Unsplash",
                transformInfo = baseItem.transformInfo,
                isGraphic = false
            ), true
        )
    }
}
