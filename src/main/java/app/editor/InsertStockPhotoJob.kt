package app.editor

import android.view.View
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/** Adds a stock photo as a new layer in the middle of the canvas. */
class InsertStockPhotoJob(
    private val stockPhoto: StockPhotoItem,
    private val activity: LayerEditorActivity,
) {
    suspend fun run() {
        val item = LayerItemFactory.fromStockPhoto(stockPhoto, activity.aspectRatio, View.generateViewId()) ?: return
        // An unresolvable uri adds nothing.
        val uri = activity.editorViewModel().resolveUri(item.uri) ?: return
        activity.addLayer(item.copy(uri = uri, title = item.title.takeIf { it.isNotBlank() } ?: "Unsplash"))
    }
}
