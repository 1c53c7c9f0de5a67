/*
 * Describes a text layer as an EditorItem whose title is the layer's text. It is never replaceable
 * and never reports being replaced, and isSample comes from the isSampleLayer extension. Defaults
 * give an unlocked, visible layer with no shadow, outline or adjustments. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import androidx.annotation.Keep
import editor.menu.callbacks.EditorItem
import extensions.isSampleLayer
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = emptyList(),
) : EditorItem {
    override val isSample: Boolean
        get() = isSampleLayer()
    override val isReplaceable: Boolean
        get() = false
    override val title: String
        get() = textItem.text
    override val wasReplaced: Boolean
        get() = false
}
