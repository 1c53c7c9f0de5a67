/*
 * Builds a graphic layer from an ImageGraphicShape and adds it to the editor, using a fresh id
 * from View.generateViewId, a uri resolved by the view model and a fallback title when the title
 * is blank.
 */
package app.editor

import android.view.View
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory

class ImageGraphicInserter(private val shape: ImageGraphicShape, private val activity: LayerEditorActivity) {

    suspend fun insert() {
        val menuItem = LayerItemFactory.fromShape(shape, activity.aspectRatio, View.generateViewId())
        var str = menuItem.title
        // The title becomes " Graphic" when the existing title is blank.
        if (str.isBlank()) {
            str = " Graphic"
        }
        // If resolveUri yields null, no layer is added.
        val uriResolved = activity.getViewModel().resolveUri(menuItem.uri) ?: return
        activity.addLayer(menuItem.copy(uri = uriResolved, title = str, isGraphic = true))
    }
}
