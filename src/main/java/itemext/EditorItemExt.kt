@file:JvmName("EditorItemExt")

package itemext

import editor.menu.callbacks.EditorItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * A copy of any layer item with the given common fields changed. Backgrounds keep their own
 * adjustments (they have none).
 */
fun EditorItem.copy(
    transformInfo: LayerTransformInfo = this.transformInfo,
    isLocked: Boolean = this.isLocked,
    isShow: Boolean = this.isShow,
    shadow: LayerShadow = this.shadow,
    outline: LayerOutline = this.outline,
    adjusts: List<LayerAdjust> = this.adjusts,
): EditorItem = when (this) {
    is EditorMenuBackgroundItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline,
    )
    is EditorMenuImageItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline,
        adjusts = adjusts,
    )
    is EditorMenuTextItem -> copy(
        transformInfo = transformInfo, isLocked = isLocked, isShow = isShow, shadow = shadow, outline = outline,
        adjusts = adjusts,
    )
    else -> this
}
