/*
 * Handles the transform sub-menu's buttons by variant. Flips and rotation copy the current item
 * with a changed transformInfo and hand it to updateCurrentItem. Reset hands over the input item.
 * The switch moves between the edited transform and the input one, and the transformInfo field
 * holds the state that path reads and writes. Flip and rotate clicks also log an analytics event
 * afterward.
 */
package app.editor.submenu

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import itemext.copy
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView

/**
 * Variant 0 flips horizontally, 1 vertically, 2 rotates by 90 degrees, 3 resets,
 * any other variant handles the transform switch.
 */
class TransformOptionHandler(
    private val subMenu: EditorSubMenuTransformView,
    private val variant: Int
) : Function1<Any?, Unit> {
    private fun onNoneClicked(it: View) {
        // Checked reapplies the saved transformInfo to the current item; unchecked first saves the
        // item's transform there and then shows the input item, so switching back on restores the
        // edits.
        if ((subMenu.binding.transformSwitch.toggle as SwitchMaterial).isChecked) {
            subMenu.updateCurrentItem(
                subMenu.item.copy(
                    transformInfo = subMenu.transformInfo
                )
            )
        } else {
            subMenu.transformInfo = subMenu.item.transformInfo
            subMenu.updateCurrentItem(subMenu.inputItem)
        }
    }

    /**
     * Any edit turns the switch on, so turning it off later saves the edited transform.
     */
    private fun onVerticalClicked(it: View) {
        (subMenu.binding.transformSwitch.toggle as SwitchMaterial).isChecked = true
        val item = subMenu.item
        item.transformInfo.run {
            // When isVerticalAngle returns true, scaleX is negated instead of scaleY; for a false
            // result, scaleY 1 becomes -1.
            subMenu.updateCurrentItem(
                item.copy(
                    transformInfo =
                        if (!subMenu.isVerticalAngle(rotation)) copy(
                            scaleY = -scaleY
                        )
                        else copy(
                            scaleX = -scaleX
                        )
                )
            )
        }
        // The event is logged after the update, with an empty Bundle.
        Bundle().apply {
            Firebase.analytics
                .logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_VERTICAL", this)
        }
    }

    private fun onHorizontalClicked(v: View) {
        (subMenu.binding.transformSwitch.toggle as SwitchMaterial).isChecked = true
        val item = subMenu.item
        item.transformInfo.run {
            // Mirrors the vertical case: a true result negates scaleY, a false one scaleX.
            subMenu.updateCurrentItem(
                item.copy(
                    transformInfo =
                        if (subMenu.isVerticalAngle(rotation)) copy(
                            scaleY = -scaleY
                        )
                        else copy(
                            scaleX = -scaleX
                        )
                )
            )
        }
        Bundle().apply {
            Firebase.analytics
                .logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_HORIZONTAL", this)
        }
    }

    private fun onRotateClicked(v: View) {
        (subMenu.binding.transformSwitch.toggle as SwitchMaterial).isChecked = true
        with(subMenu.item.transformInfo) {
            val current = subMenu.item
            // Rotation grows by 90 with no wrap here, so four clicks from 0 give 360, not 0.
            subMenu.updateCurrentItem(
                current.copy(
                    transformInfo = current.transformInfo.copy(rotation = rotation + 90)
                )
            )
        }
        Bundle().apply {
            Firebase.analytics
                .logEvent("SNAP_BG_LAYER_EDITOR_TRANSFORM_CLICK_90DEG", this)
        }
    }

    private fun onResetClicked(it: View) {
        (subMenu.binding.transformSwitch.toggle as SwitchMaterial).isChecked = true
        // Reset restores the whole input item, not just its transform, and logs no event.
        subMenu.updateCurrentItem(subMenu.inputItem)
    }
    /**
     * Any variant other than 0 to 3 handles the switch; a null or non-View argument makes the cast
     * throw.
     */
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> onHorizontalClicked(it as View)
            1 -> onVerticalClicked(it as View)
            2 -> onRotateClicked(it as View)
            3 -> onResetClicked(it as View)
            else -> onNoneClicked(it as View)
        }
    }
}
