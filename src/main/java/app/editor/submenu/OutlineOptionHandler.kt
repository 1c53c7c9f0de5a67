/*
 * Routes clicks and color picks from the outline sub-menu into that sub-menu, picking the action
 * by variant; each action ends by dispatching an outline or committing it.
 */
package app.editor.submenu

import android.graphics.Color
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/**
 * Variant 0 handles the outline switch, 1 a picked color, any other variant restores the input outline.
 */
class OutlineOptionHandler(
    private val subMenu: EditorSubMenuOutlineView,
    private val variant: Int
) : Function1<Any?, Unit> {
    private fun onNoneClicked(it: View) {
        if ((subMenu.binding.outlineSwitch.toggle as SwitchMaterial).isChecked) {
            subMenu.commitOutline()
        } else {
            // With the switch off, the applied settings are kept in outline while the dispatched
            // copy carries the None id.
            subMenu.outline = subMenu.appliedOutline
            subMenu.dispatchOutline(
                subMenu.appliedOutline.copy(id = LayerOutline.None.id)
            )
        }
    }

    private fun onResetClicked(it: View) {
        subMenu.dispatchOutline(subMenu.inputItem.outline.apply {
            // apply runs updateControls on the input outline first, so the controls show it before
            // it is dispatched.
            subMenu.updateControls(this)
        })
    }

    private fun onColorSelected(colorHex: String) {
        "#$colorHex".also { hex ->
            subMenu.colorController.selectedItem = hex
            // The handler prepends "#", so the picked value must lack one; a string
            // Color.parseColor cannot read throws IllegalArgumentException.
            subMenu.dispatchOutline(subMenu.appliedOutline.copy(color = Color.parseColor(hex)))
        }
    }
    /**
     * A p1 of the wrong type, or null, makes the cast throw.
     */
    override fun invoke(p1: Any?): Unit = when (variant) {
        0 -> onNoneClicked(p1 as View)
        1 -> onColorSelected(p1 as String)
        else -> onResetClicked(p1 as View)
    }
}
