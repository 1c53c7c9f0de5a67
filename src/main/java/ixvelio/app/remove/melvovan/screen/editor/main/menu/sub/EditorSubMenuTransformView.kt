package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.submenu.TransformOptionHandler
import app.media.dpToPx
import editor.menu.callbacks.EditorItem
import extensions.onClick
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * The transform sub menu of a layer: flip horizontally or vertically, turn by 90 degrees, reset, and
 * a switch between the edited and the original transform. Each change goes to changeCallback.
 */
class EditorSubMenuTransformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    class Binding(
        val root: LinearLayout,
        val topBar: SubMenuTopBar,
        val transformSwitch: SwitchRow,
        val buttons: LinearLayout,
    )

    val binding: Binding

    /** The layer as the menu was opened for it. */
    lateinit var inputItem: EditorItem

    /** The layer as edited now. */
    @set:JvmName("assignItem")
    lateinit var item: EditorItem

    /** The edited transform, kept while the switch shows the original. */
    var transformInfo: LayerTransformInfo = LayerTransformInfo()

    var changeCallback: ((EditorItem) -> Unit)? = null

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val top = SubMenuTopBar(context, context.getString(R.string.editor_sub_menu_transform))
        val switchRow = SwitchRow(context, context.getString(R.string.editor_sub_menu_transform))
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
        }
        column.addView(top.root)
        column.addView(switchRow.root)
        column.addView(buttons)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(column, top, switchRow, buttons)

        listOf(
            R.string.editor_sub_menu_flip_horizontal,
            R.string.editor_sub_menu_flip_vertical,
            R.string.editor_sub_menu_rotate,
        ).forEachIndexed { variant, title ->
            val button = TextView(context).apply {
                setText(title)
                setPadding(dpToPx(8f), dpToPx(8f), dpToPx(8f), dpToPx(8f))
            }
            buttons.addView(button)
            button.onClick { TransformOptionHandler(this, variant).invoke(it) }
        }
        top.btnReset.onClick { TransformOptionHandler(this, 3).invoke(it) }
        switchRow.toggle.onClick { TransformOptionHandler(this, 4).invoke(it) }
    }

    fun setItem(item: EditorItem) {
        inputItem = item
        this.item = item
        transformInfo = item.transformInfo
        binding.transformSwitch.isChecked = true
    }

    /** Shows item as the layer's state and sends it on. */
    fun updateCurrentItem(item: EditorItem) {
        this.item = item
        changeCallback?.invoke(item)
    }

    /** Whether a layer turned by rotation degrees stands on its side (near 90 or 270). */
    fun isVerticalAngle(rotation: Float): Boolean {
        val angle = ((rotation % 180f) + 180f) % 180f
        return angle in 45f..135f
    }

    fun setDoneClickListener(callback: (View) -> Unit) {
        binding.topBar.btnDone.onClick { callback(this) }
    }
}
