/*
 * Handles a text color pick. It logs the color code to Firebase Analytics, then replaces the text
 * item with a copy carrying the parsed color and the layer's current transform.
 */
package app.editor

import androidx.core.os.bundleOf
import app.util.parseColorCode
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class SetTextColorAction(
    private val activity: LayerEditorActivity,
) : (EditorMenuTextItem, String) -> Unit {
    override fun invoke(item: EditorMenuTextItem, color: String) {
        Firebase.analytics.logEvent(
            "SNAP_BG_LAYER_EDITOR_CLICK_COLOR",
            bundleOf("color_code" to color)
        )
        val layerId = item.layerId
        // If the layer has no transform info, the event is still logged but the item is left
        // unchanged.
        val layerTransformInfo = activity.findTransformInfo(layerId)
            ?: return
        activity.updateTextItem(
            item,
            item.copy(
                textItem = item.textItem.copy(
                    textColor = color.parseColorCode()
                ),
                transformInfo = layerTransformInfo
            ),
            true
        )
    }
}
