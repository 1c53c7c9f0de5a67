/*
 * Routes clicks and color picks from the shadow sub-menu by variant: the switch commits the shadow
 * or dispatches a copy with the None id, a color updates the applied shadow, and the direction
 * buttons and the restore action pass a whole shadow to applyShadow.
 */
package app.editor.submenu

import android.graphics.Color
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * Variant 0 handles the shadow switch, 1 a picked color, 2 to 5 the preset directions,
 * any other variant restores the input shadow.
 */
class ShadowOptionHandler(
    private val subMenu: EditorSubMenuShadowView,
    private val variant: Int
) : Function1<Any, Unit> {

    private fun onNoneClicked(it: View) {
        if ((subMenu.binding.shadowSwitch.toggle as SwitchMaterial).isChecked) {
            subMenu.commitShadow()
        } else {
            // The applied settings stay in shadow while the dispatched copy carries only the None
            // id.
            subMenu.shadow = subMenu.appliedShadow

            subMenu.dispatchShadow(
                subMenu.appliedShadow.copy(id = LayerShadow.None.id)
            )
        }
    }

    private fun onColorSelected(colorHex: String) {
        "#$colorHex".also { hex ->
            subMenu.colorController.selectedItem = hex
            // A picked value that already starts with "#" becomes "##…", which parseColor rejects
            // with IllegalArgumentException.
            subMenu.dispatchShadow(subMenu.appliedShadow.copy(color = Color.parseColor(hex)))
        }
    }

    private fun onBelowShadowClicked(view: View) {
        // Each preset replaces the shadow as a whole through applyShadow instead of copying single
        // fields.
        subMenu.applyShadow(LayerShadow.Below)
    }

    private fun onRightShadowClicked(view: View) {
        subMenu.applyShadow(LayerShadow.Right)
    }

    private fun onBelowRightShadowClicked(view: View) {
        subMenu.applyShadow(LayerShadow.BelowRight)
    }

    private fun onBelowLeftShadowClicked(view: View) {
        subMenu.applyShadow(LayerShadow.BelowLeft)
    }

    /**
     * Restores the shadow of the input item.
     */
    fun applyCustomShadow(view: View) {
        subMenu.applyShadow(subMenu.inputItem.shadow)
    }


    /**
     * The parameter is non-null Any, so null cannot be passed; an argument of the wrong type makes
     * the cast throw.
     */
    override fun invoke(p1: Any) = when (variant) {
        0 -> onNoneClicked(p1 as View)
        1 -> onColorSelected(p1 as String)
        2 -> onBelowShadowClicked(p1 as View)
        3 -> onRightShadowClicked(p1 as View)
        4 -> onBelowRightShadowClicked(p1 as View)
        5 -> onBelowLeftShadowClicked(p1 as View)
        else -> applyCustomShadow(p1 as View)
    }
}
