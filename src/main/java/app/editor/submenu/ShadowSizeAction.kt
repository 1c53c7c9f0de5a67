package app.editor.submenu

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

/**
 * Applies a slider [value] to the shadow: variants 0 to 2 set distance, radius and opacity, any other the degree.
 */
class ShadowSizeAction(
    private val subMenu: EditorSubMenuShadowView,
    private val value: Float,
    private val variant: Int
) : Function0<Unit> {
    /**
     * Blur and opacity are truncated toward zero, so 4.8 gives 4. Distance and direction keep the
     * float.
     */
    private fun updateDistance() {
        subMenu.dispatchShadow(
            subMenu.appliedShadow.copy(distance = value)
        )
    }

    private fun updateRadius() {
        subMenu.dispatchShadow(
            subMenu.appliedShadow.copy(blur = value.toInt())
        )
    }

    private fun updateOpacity() {
        subMenu.dispatchShadow(
            subMenu.appliedShadow.copy(intensity = value.toInt())
        )
    }

    private fun updateDegree() {
        subMenu.dispatchShadow(
            subMenu.appliedShadow.copy(direction = value)
        )
    }

    /**
     * Any variant above 2, and any negative one, sets the degree.
     */
    override fun invoke() = when (variant) {
        0 -> updateDistance()
        1 ->  updateRadius()
        2 ->  updateOpacity()
        else ->  updateDegree()
    }
}
