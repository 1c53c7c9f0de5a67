package views

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** State checks for layer effects. */
object ViewUtils {
    /** Whether a real shadow is applied: any shadow other than [LayerShadow.None]. */
    @JvmStatic
    fun isActive(shadow: LayerShadow?): Boolean = shadow != null && shadow.id != LayerShadow.None.id
}
