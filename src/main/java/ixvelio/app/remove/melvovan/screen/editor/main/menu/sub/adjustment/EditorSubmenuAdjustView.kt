/*
 * Edits one layer's adjustments with a list of filter items and one shared slider bound to the
 * selected item. setItem loads an EditorItem, resets all items to defaults and overlays the item's
 * stored adjusts. Dragging the slider writes into the selected item and sends a preview of every
 * item's value to the listener. The on/off switch saves and clears the applied adjustments, or
 * restores them. setItem must run before any control is used, because originMenuItem is read by
 * all of them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TemplateEmptyItemViewBinding
import app.editor.ui.SliderTouchListener
import app.editor.ui.SliderValueChangeListener
import editor.menu.callbacks.EditorItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import extensions.setOnClick

class EditorSubmenuAdjustView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    val binding: TemplateEmptyItemViewBinding
    private val adjustController: AdjustMenuEpoxyController

    /**
     * Reading this before setItem throws UninitializedPropertyAccessException.
     */
    lateinit var originMenuItem: EditorItem

    private var adjustListener: AdjustmentCallback? = null

    /**
     * Snapshot taken when the switch is turned off and put back when it is turned on; it stays
     * empty until the first discard.
     */
    private var savedAdjusts: List<LayerAdjust> = listOf()

    /**
     * Lists every item, not only changed ones, as label/value pairs in controller order.
     */
    private fun getCurrentAdjustState(): List<LayerAdjust> {
        return adjustController.items.map {
            LayerAdjust(it.label, it.value)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_adjust, this)
        binding = TemplateEmptyItemViewBinding.bind(this)
        val recyclerView = binding.menu
        val slider = binding.slider as SnapSlider
        val topLayout = binding.viewTop

        topLayout.title.setText(context.getString(R.string.editor_tool_adjust))

        adjustController = AdjustMenuEpoxyController(context).apply {
            callbacks = {
                bindItemToSlider(it)
            }
        }
        recyclerView.setController(adjustController)
        recyclerView.setItemSpacingDp(8)

        slider.touchListeners.add(SliderTouchListener(this, 11))
        slider.changeListeners.add(SliderValueChangeListener(this, 11))

        // Reset reloads the same EditorItem, so values go back to that item's stored adjusts, not
        // to plain defaults.
        topLayout.btnReset.setOnClick {
            setItem(originMenuItem)
        }
        topLayout.switchOnOff.setOnClick {
            if (topLayout.switchOnOff.isChecked) {
                restoreSavedAdjusts()
            } else {
                discardAdjusts()
            }
        }
    }

    // Previews the adjusted value on the layer while the user drags the slider
    fun onSliderChanged(slider: SnapSlider, value: Float, fromUser: Boolean) {
        // Programmatic slider moves, such as those made in bindItemToSlider, must not write back
        // into the item.
        if (!fromUser) return
        // If nothing is selected, no value changes, but a preview is still sent.
        adjustController.selectedItem?.setValue(value)
        adjustListener?.also {
            it.previewAdjustments(originMenuItem, getCurrentAdjustState())
        }
    }

    fun discardAdjusts() {
        // Items keep their values while the layer gets an empty adjustment list, so turning the
        // switch back on can restore them.
        savedAdjusts = getCurrentAdjustState()
        adjustListener?.also {
            it.applyAdjustments(originMenuItem, emptyList())
        }
    }

    fun restoreSavedAdjusts() {
        // Forces the switch on so it matches when this is called from outside the switch handler.
        binding.viewTop.switchOnOff.isChecked = true
        setAdjusts(savedAdjusts)
        notifyAdjustChanged()
    }

    private fun setAdjusts(list: List<LayerAdjust>?) {
        // Adjusts are matched to items by label against id; unknown ids are skipped, and if an id
        // repeats, the last value wins.
        list?.forEach { adjust ->
            adjustController.items.firstOrNull { it.label == adjust.id }?.setValue(adjust.value)
        }
    }

    private fun setItemSelected(it: FilterItem) {
        adjustController.selectedItem = it
        bindItemToSlider(it)
    }

    fun notifyAdjustChanged() {
        adjustListener?.also {
            it.applyAdjustments(originMenuItem, getCurrentAdjustState())
        }
    }

    fun bindItemToSlider(item: FilterItem) {
        val slider = binding.slider as SnapSlider
        slider.setValueFrom(-100f)
        // The value is truncated toward zero before clamping: 12.7 gives 12, -3.9 gives -3, and
        // 150 with a maximum of 100 gives 100.
        slider.setValue(item.value.toInt().toFloat().coerceIn(item.minValue, item.maxValue))
        slider.offset = item.offset
        // The item's own range is set only after the value has been placed.
        slider.setValueFrom(item.minValue)
        slider.setValueTo(item.maxValue)
    }

    fun setAdjustListener(listener: AdjustmentCallback?) {
        adjustListener = listener
    }

    fun setDoneClickListener(callback: (View) -> Unit) {
        // If the layout has no done button, no listener is attached.
        binding.viewTop.btnDone?.setOnClick {
            callback.invoke(this)
        }
    }

    fun setItem(item: EditorItem) {
        originMenuItem = item
        binding.viewTop.switchOnOff.isChecked = true
        // Resets every item so values from the previously loaded item do not carry over.
        adjustController.items.forEach {
            it.setValue(it.defaultValue)
        }
        // This first selection binds the slider to the default value.
        setItemSelected(adjustController.items.first())
        item.adjusts?.let {
            if (it.isNotEmpty()) {
                setAdjusts(it)
            }
        }
        // Selecting again rebinds the slider after setAdjusts may have changed the first item's
        // value; nothing is sent to the listener here.
        setItemSelected(adjustController.items.first())
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /** A slider change of view's slider (the form the shared slider listener calls). */
        @JvmStatic
        fun onSliderValueChange(view: EditorSubmenuAdjustView, slider: SnapSlider, value: Float, fromUser: Boolean) =
            view.onSliderChanged(slider, value, fromUser)
    }
}
