package editor.menu.callbacks

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * Base of the layer editor's per-layer menus (background, image, text). A menu shows one layer,
 * menuItem; its option buttons show whether the layer is locked and whether it has a shadow, an
 * outline or adjustments.
 */
abstract class EditorMenuView2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** The layer the menu shows. */
    abstract val menuItem: EditorItem

    open val optionLockView: LayerActionItemView?
        get() = null

    open val shadowView: LayerActionItemView?
        get() = null

    open val outlineView: LayerActionItemView?
        get() = null

    open val adjustView: LayerActionItemView?
        get() = null

    open val scrollView: NestedScrollView?
        get() = null

    /** Brings every option button in line with menuItem. */
    fun updateMenu() {
        updateLockViewStatus()
        updateShadowViewStatus()
        updateOutlineViewStatus()
        updateAdjustViewStatus()
    }

    /** Colours the options that are on (shadow, outline, adjustments) and the others plainly. */
    fun updateColors() {
        val item = menuItem
        tint(shadowView, item.shadow.id != LayerShadow.None.id)
        tint(outlineView, item.outline.id != LayerOutline.None.id)
        tint(adjustView, item.adjusts.any { it.value != 0f })
    }

    fun updateLockViewStatus() {
        val view = optionLockView ?: return
        val locked = menuItem.isLocked
        view.textView.setText(if (locked) R.string.common_unlock else R.string.common_lock)
        view.imageView.setImageResource(if (locked) R.drawable.ic_unlock_black_24dp else R.drawable.ic_lock_black_24dp)
    }

    fun updateShadowViewStatus() {
        shadowView?.setDotVisible(menuItem.shadow.id != LayerShadow.None.id)
    }

    fun updateOutlineViewStatus() {
        outlineView?.setDotVisible(menuItem.outline.id != LayerOutline.None.id)
    }

    /** The adjust button shows whether the layer has adjustments. */
    fun updateAdjustItemView() = updateAdjustViewStatus()

    /** The lock button shows "Lock" or "Unlock" as the layer is. */
    fun updateLockBar() = updateLockViewStatus()

    fun updateAdjustViewStatus() {
        adjustView?.setDotVisible(menuItem.adjusts.any { it.value != 0f })
    }

    private fun tint(view: LayerActionItemView?, active: Boolean) {
        view ?: return
        val color = ContextCompat.getColor(context, if (active) R.color.blue else R.color.ink900)
        view.imageView.setColorFilter(color)
        view.textView.setTextColor(color)
    }
}
