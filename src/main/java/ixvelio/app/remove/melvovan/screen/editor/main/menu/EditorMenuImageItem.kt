/*
 * Holds the immutable state of one image layer in the editor menu: its source Uri, title and id,
 * plus transform, lock, visibility, shadow, outline, adjustments, replace flags, graphic color and
 * auto-light data. Every field but uri, title and layerId has a default, and isSample is worked
 * out on each read instead of being stored.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import androidx.annotation.Keep
import app.data.CoroutineScopeProvider
import editor.menu.callbacks.EditorItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val isReplaceable: Boolean = false,
    override val wasReplaced: Boolean = false,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val isAutoLightOn: Boolean = false,
    val autoLightUri: Uri? = null,
    override val adjusts: List<LayerAdjust> = emptyList(),
) : EditorItem {
    /**
     * This is a body property, not a constructor one, so it is left out of the generated equals,
     * hashCode, toString and copy, and it is recomputed by CoroutineScopeProvider on every access.
     */
    override val isSample: Boolean
        get() =
            CoroutineScopeProvider.isSample(this)

}
