package editor.menu.callbacks

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * One layer of the layer editor as the menus and the preview see it: the background, an image or a
 * text. layerId is the id of the layer's view in the preview; transformInfo is where the layer sits.
 */
interface EditorItem {
    val layerId: Int
    val title: String
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val adjusts: List<LayerAdjust>

    /** A template picture the user is meant to swap for a photo of their own. */
    val isReplaceable: Boolean

    /** A replaceable picture that still shows the template's sample. */
    val isSample: Boolean

    /** The user has already put a photo of their own in place of the sample. */
    val wasReplaced: Boolean
}
