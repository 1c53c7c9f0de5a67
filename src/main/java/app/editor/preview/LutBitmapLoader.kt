/*
 * Produces a LUT-filtered bitmap for a URI at a given intensity through the tracker's loadBitmap
 * and emits it on the editor events flow; a null bitmap emits nothing.
 */
package app.editor.preview

import android.net.Uri
import ixvelio.app.remove.network.model.LUTItem

/**
 * Loads LUT-applied bitmaps off the main thread.
 */
class LutBitmapLoader(
    private val viewModel: EditorViewModel,
    private val uri: Uri,
    private val lutItem: LUTItem,
    private val intensity: Float
) {

    suspend fun load() {
        val bitmap = viewModel.analyticsTracker.loadBitmap(
            uri,
            lutItem,
            intensity
        )
        bitmap?.let {
            viewModel._editorEvents.tryEmit(it)
        }
    }
}
