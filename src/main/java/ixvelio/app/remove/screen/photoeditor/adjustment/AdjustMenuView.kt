/*
 * Ties a Material slider to an Epoxy row of adjustments. The row's click callback and reset()
 * choose which adjustment the slider edits, and showItem fits the slider to that adjustment's
 * range. Slider drags write into the selected item's value, which FilterItem turns into the
 * AdjustmentFilter level. Two kinds of report go to adjustListener: each drag step sends all items
 * for previewing, while a release or a new pick sends getAdjustState() as a history step.
 * setAdjustParams restores a saved state and previews it without recording a step.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.filter.AdjustmentFilter

/**
 * The adjust tool's menu: a slider for the selected adjustment above the row of adjustments
 * (brightness, contrast, saturation...). Moving the slider updates the selected adjustment and
 * reports all of them to [adjustListener]; letting go reports the menu state for the history.
 */
class AdjustMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    val controller = AdjustMenuEpoxyController(context)

    @JvmField
    var adjustListener: AdjustListener? = null

    private val slider: Slider
    private val list: EpoxyRecyclerView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this)
        slider = findViewById<Slider>(R.id.adjust_slider)!!
        list = findViewById<EpoxyRecyclerView>(R.id.rv_adjust)!!
        list.setController(controller)
        // Items must be in place before reset() at the end of init, because reset() calls first()
        // on them and would throw on an empty list.
        controller.items = createItems()
        controller.callbacks = { item ->
            showItem(item)
            adjustListener?.onAdjustEditFinished(getAdjustState())
        }
        // Changes made by showItem arrive with fromUser false and are dropped, so moving the
        // slider to a newly shown adjustment never rewrites that adjustment's value or reports to
        // the listener.
        slider.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            // setProgress clamps the value to the item's range and sets the filter's level to the
            // value divided by the larger bound's magnitude. For example, -40 on a -100..100 range
            // gives level -0.4, which for brightness adds -0.16 of full range.
            controller.selectedItem?.setProgress(value)
            adjustListener?.onAdjustItemsChanged(controller.items)
        }
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            override fun onStopTrackingTouch(slider: Slider) {
                if (controller.selectedItem != null) {
                    adjustListener?.onAdjustEditFinished(getAdjustState())
                }
            }
        })
        reset()
    }

    /** The selected adjustment and every adjustment's value, in menu order. */
    fun getAdjustState(): AdjustState {
        val values = LinkedHashMap<String, Float>()
        controller.items.forEach { values[it.id] = it.value }
        val selected = controller.selectedItem?.id ?: controller.items.first().id
        return AdjustState(selected, values)
    }

    /** Puts the menu in [state]; null resets every adjustment. */
    fun setAdjustParams(state: AdjustState?) {
        if (state == null) {
            reset()
            return
        }
        controller.items.forEach { item ->
            val value = state.adjustValues[item.id] as? Float
            // A missing id or a non-Float value falls back to the item's default, and setValue
            // then clamps the value into the item's range.
            item.setValue(value ?: item.defaultValue)
        }
        // An unknown selected id selects the first adjustment instead.
        val selected = controller.items.firstOrNull { it.id == state.selectedAdjustId } ?: controller.items.first()
        controller.selectedItem = selected
        showItem(selected)
        // Only the preview is told, not onAdjustEditFinished, so restoring a state adds no history
        // step; reset() informs neither.
        adjustListener?.onAdjustItemsChanged(controller.items)
    }

    /** Every adjustment back to its default, the first one selected. */
    fun reset() {
        controller.items.forEach { it.setValue(it.defaultValue) }
        val first = controller.items.first()
        controller.selectedItem = first
        showItem(first)
    }

    private fun showItem(item: AdjustFilter) {
        slider.valueFrom = item.min
        slider.valueTo = item.max
        // The range is set before the value, and the value is coerced into that range, so the
        // slider receives a value inside its own bounds.
        slider.value = item.value.coerceIn(item.min, item.max)
    }

    companion object {
        @JvmField
        val stableFlag = 0

        /** Bits 16 and 32 of the mask give the range -100..100. */
        private const val SIGNED_RANGE = 48

        private fun createItems(): List<AdjustFilter> = listOf(
            AdjustFilter("brightness", AdjustmentFilter(AdjustmentFilter.Kind.BRIGHTNESS),
                R.string.editor_adjust_brightness, R.drawable.ic_adjust_brightness, 100f, SIGNED_RANGE),
            AdjustFilter("contrast", AdjustmentFilter(AdjustmentFilter.Kind.CONTRAST),
                R.string.editor_adjust_contrast, R.drawable.ic_adjust_contrast, 100f, SIGNED_RANGE),
            AdjustFilter("saturation", AdjustmentFilter(AdjustmentFilter.Kind.SATURATION),
                R.string.editor_adjust_saturation, R.drawable.ic_adjust_saturation, 100f, SIGNED_RANGE),
            AdjustFilter("exposure", AdjustmentFilter(AdjustmentFilter.Kind.EXPOSURE),
                R.string.editor_adjust_exposure, R.drawable.ic_adjust_exposure, 100f, SIGNED_RANGE),
            AdjustFilter("warmth", AdjustmentFilter(AdjustmentFilter.Kind.WARMTH),
                R.string.editor_adjust_warmth, R.drawable.ic_adjust_warmth, 100f, SIGNED_RANGE),
            AdjustFilter("tint", AdjustmentFilter(AdjustmentFilter.Kind.TINT),
                R.string.editor_adjust_tint, R.drawable.ic_adjust_tint, 100f, SIGNED_RANGE),
            AdjustFilter("fade", AdjustmentFilter(AdjustmentFilter.Kind.FADE),
                R.string.editor_adjust_fade, R.drawable.ic_adjust_fade, 100f, 0),
        )
    }
}
