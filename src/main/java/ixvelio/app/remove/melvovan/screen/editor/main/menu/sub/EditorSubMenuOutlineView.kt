package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.submenu.ColorItemListener
import app.editor.submenu.OutlineOptionHandler
import app.editor.submenu.OutlineSliderListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import editor.menu.callbacks.EditorItem
import extensions.onClick
import itemext.toColorItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/**
 * The outline sub menu of a layer: a switch, thickness and blur sliders and a colour list. Every
 * change is sent to outlineCallback at once so the preview follows; done ends the edit.
 */
class EditorSubMenuOutlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    class Binding(
        val root: LinearLayout,
        val topBar: SubMenuTopBar,
        val outlineSwitch: SwitchRow,
        val thickSlider: Slider,
        val blurSlider: Slider,
        val rvColor: EpoxyRecyclerView,
    )

    val colorController: ColorEpoxyController = ColorEpoxyController().apply {
        colors = DEFAULT_COLORS
    }

    val binding: Binding

    /** The layer the menu was opened for. */
    lateinit var inputItem: EditorItem

    /** The outline the layer shows now (None while switched off). */
    @JvmField
    var appliedOutline: LayerOutline = LayerOutline.None

    /** The outline put back when the switch is turned on again. */
    var outline: LayerOutline = LayerOutline.Default

    /** Gets the layer and every outline the user makes. */
    var outlineCallback: ((EditorItem, LayerOutline) -> Unit)? = null

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val top = SubMenuTopBar(context, context.getString(R.string.editor_sub_menu_outline))
        val switchRow = SwitchRow(context, context.getString(R.string.editor_sub_menu_outline))
        val thick = SnapSlider(context).apply {
            valueFrom = 0f
            valueTo = MAX_THICKNESS
            value = LayerOutline.Default.size.toFloat()
        }
        val blur = SnapSlider(context).apply {
            valueFrom = 0f
            valueTo = MAX_BLUR
            value = 0f
        }
        val colors = colorList(context, colorController)
        column.addView(top.root)
        column.addView(switchRow.root)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_thickness), thick).root)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_blur), blur).root)
        column.addView(colors)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(column, top, switchRow, thick, blur, colors)

        switchRow.toggle.onClick { OutlineOptionHandler(this, 0).invoke(it) }
        top.btnReset.onClick { OutlineOptionHandler(this, 2).invoke(it) }
        thick.changeListeners.add(OutlineSliderListener(this, 0))
        blur.changeListeners.add(OutlineSliderListener(this, 1))
        colorController.callbacks = ColorItemListener(this, 0)
    }

    /** Opens the menu for item, showing its outline. */
    fun setItem(item: EditorItem) {
        inputItem = item
        appliedOutline = item.outline
        outline = if (isOutlineOff()) LayerOutline.Default else item.outline
        updateControls(item.outline)
    }

    fun isOutlineOff(): Boolean = appliedOutline.id == LayerOutline.None.id

    /** Turns the outline on again with the one it had before it was switched off. */
    fun commitOutline() {
        val restored = if (outline.id == LayerOutline.None.id) LayerOutline.Default else outline
        dispatchOutline(restored)
    }

    /** Shows outline and sends it to the layer. */
    fun dispatchOutline(outline: LayerOutline) {
        appliedOutline = outline
        updateControls(outline)
        if (::inputItem.isInitialized) outlineCallback?.invoke(inputItem, outline)
    }

    /** A colour was picked from the list ("#RRGGBB"). */
    fun dispatchColor(color: String) {
        colorController.selectedItem = color
        dispatchOutline(appliedOutline.copy(color = Color.parseColor(color)))
    }

    /** Puts the switch, sliders and colour selection in line with outline. */
    fun updateControls(outline: LayerOutline) {
        binding.outlineSwitch.isChecked = outline.id != LayerOutline.None.id
        binding.thickSlider.value = outline.size.toFloat().coerceIn(0f, MAX_THICKNESS)
        binding.blurSlider.value = outline.blur.toFloat().coerceIn(0f, MAX_BLUR)
        colorController.selectedItem = outline.color.toColorItem()
    }

    fun setDoneClickListener(callback: (View) -> Unit) {
        binding.topBar.btnDone.onClick { callback(this) }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
        const val MAX_THICKNESS = 50f
        const val MAX_BLUR = 25f

        val DEFAULT_COLORS = listOf(
            "#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50",
            "#FFA07A", "#FFD700", "#7FFF00", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#5E17EB",
        )
    }
}
