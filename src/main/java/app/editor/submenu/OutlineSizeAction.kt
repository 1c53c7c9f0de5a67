package app.editor.submenu

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

/**
 * Applies a slider [value] to the outline: variant 0 sets the thickness, any other variant the detail.
 */
class OutlineSizeAction(
    private val subMenu: EditorSubMenuOutlineView,
    private val value: Float,
    private val variant: Int
) : Function0<Unit> {
    private fun updateThick() {
        // toInt truncates toward zero, so a slider value of 12.9 gives thickness 12. The detail
        // value is truncated the same way.
        subMenu.dispatchOutline(
            subMenu.appliedOutline.copy(size = value.toInt())
        )
    }
    private fun updateDetail() {
        subMenu.dispatchOutline(
            subMenu.appliedOutline.copy(blur = value.toInt())
        )
    }

    /**
     * Every variant other than 0, negative ones included, sets the detail.
     */
    override fun invoke() = when (variant) {
        0 -> updateThick()
        else -> updateDetail()
    }
}
