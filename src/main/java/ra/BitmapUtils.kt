package ra

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** Checks on layer outlines before one is rendered. */
object BitmapUtils {
    /** True when outline draws nothing: it is switched off or has no size. */
    @JvmStatic
    fun isOutlineEmpty(outline: LayerOutline): Boolean = vo.isHidden(outline)
}
