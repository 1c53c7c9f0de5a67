/*
 * A tool panel with three tabs (brush, lasso, restore), plus and minus buttons for the brush and
 * lasso groups, and a size slider. The constructor inflates the layout, binds the children,
 * attaches listeners that receive this view, selects both plus buttons, builds the tabs and sets
 * the slider to 70 and the first tab. notifyBrushTypeChanged turns the selected tab and the state
 * of that group's plus button into a BrushType and passes it to onBrushTypeChanged. SliderTouch
 * and SliderChange adapt the generic slider listeners to Slider's own listener interfaces.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.EditorLayoutBinding
import app.brush2.BrushType
import app.callbacks.ManualToolsTabListener
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import app.editor.ui.BrushModeClickListener
import app.editor.ui.SliderTouchListener
import app.editor.ui.SliderValueChangeListener
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class ManualToolsView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    var onBrushSizeChanged: Function2<Float, Float, Unit>? = null
    var onBrushTypeChanged: Function1<BrushType, Unit>? = null
    @JvmField var onTabChanged: Function1<Int, Unit>? = null

    @JvmField val binding: EditorLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.manual_tools_view, this)

        // Look up the inflated children; a missing one is reported by its resource name
        val brushGroup = ViewBindings.findChildViewById(this, R.id.brush_group) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_group))
        val brushDecreaseButton = ViewBindings.findChildViewById(this, R.id.brush_minus) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_minus))
        val brushIncreaseButton = ViewBindings.findChildViewById(this, R.id.brush_plus) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.brush_plus))
        val lassoGroup = ViewBindings.findChildViewById(this, R.id.lasso_group) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_group))
        val lassoDecreaseButton = ViewBindings.findChildViewById(this, R.id.lasso_minus) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_minus))
        val lassoIncreaseButton = ViewBindings.findChildViewById(this, R.id.lasso_plus) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.lasso_plus))
        val brushSlider = ViewBindings.findChildViewById(this, R.id.slider) as Slider?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.slider))
        val tabLayout = ViewBindings.findChildViewById(this, R.id.tab_layout) as EditorTabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tab_layout))
        binding = EditorLayoutBinding(
            this, brushGroup, brushDecreaseButton, brushIncreaseButton, lassoGroup,
            lassoDecreaseButton, lassoIncreaseButton, brushSlider, tabLayout
        )

        // Both slider listeners are wrapped because addOnSliderTouchListener and
        // addOnChangeListener take Slider's own interface types.
        brushSlider.addOnSliderTouchListener(SliderTouch(SliderTouchListener(this, 0)))
        brushSlider.addOnChangeListener(SliderChange(SliderValueChangeListener(this, 0)))

        // One listener class serves all four buttons, told apart by the number: 0 and 1 for brush
        // plus and minus, 2 and 3 for lasso plus and minus.
        brushIncreaseButton.setOnClickListener(BrushModeClickListener(this, 0))
        brushDecreaseButton.setOnClickListener(BrushModeClickListener(this, 1))

        // Plus starts selected in each group, so getSelectedBrushType and getSelectedLassoType
        // give the PLUS types until that selection changes.
        brushIncreaseButton.isSelected = true

        lassoIncreaseButton.setOnClickListener(BrushModeClickListener(this, 2))
        lassoDecreaseButton.setOnClickListener(BrushModeClickListener(this, 3))

        lassoIncreaseButton.isSelected = true

        val tabs = listOf(
                resources.getString(R.string.editor_mode_brush),
                resources.getString(R.string.brush_type_lasso),
                resources.getString(R.string.home_subtitle_restore)
        )
        // Set before setTabs, which reads it as each tab is built.
        tabLayout.textSizeSp = 12f
        // Adding the first tab to an empty TabLayout selects it before the callback below is
        // assigned; TabSelection skips that selection.
        tabLayout.setTabs(tabs)
        tabLayout.onTabSelectedCallback = ManualToolsTabListener(this)

        brushSlider.setValue(70f)
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * Only the plus button's isSelected is checked; when it is not selected the result is the
     * minus type, whatever the minus button's state.
     */
    private fun getSelectedBrushType(): BrushType = if ((this.binding.brushIncreaseButton as ImageView).isSelected)
        BrushType.BRUSH_PLUS else BrushType.BRUSH_MINUS

    private fun getSelectedLassoType(): BrushType = if ((this.binding.lassoIncreaseButton as ImageView).isSelected)
        BrushType.LASSO_PLUS else BrushType.LASSO_MINUS

    fun notifyBrushTypeChanged() {
        // Positions follow the tabs list above: 0 is brush, 1 is lasso, and 2 or any other value,
        // including -1 when no tab is selected, gives RESTORE; for example tab 1 with lasso plus
        // not selected gives LASSO_MINUS.
        val brushType = when ((binding.tabLayout as EditorTabLayout).selectedTabPosition) {
            0 -> getSelectedBrushType()
            1 -> getSelectedLassoType()
            else -> BrushType.RESTORE
        }
        onBrushTypeChanged?.invoke(brushType)
    }

    companion object {
        /** Read by the Java listeners' companion access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

/** The slider's touch events, handed to the shared slider listener. */
@Suppress("UNCHECKED_CAST")
private class SliderTouch(listener: BaseOnSliderTouchListener<*>) : Slider.OnSliderTouchListener {
    /**
     * The cast is unchecked because generic types are erased at runtime, so a listener of another
     * slider type would fail only when one of its methods is called.
     */
    private val target = listener as BaseOnSliderTouchListener<Slider>

    override fun onStartTrackingTouch(slider: Slider) = target.onStartTrackingTouch(slider)

    override fun onStopTrackingTouch(slider: Slider) = target.onStopTrackingTouch(slider)
}

/** The slider's value changes, handed to the shared slider listener. */
@Suppress("UNCHECKED_CAST")
private class SliderChange(listener: BaseOnChangeListener<*>) : Slider.OnChangeListener {
    private val target = listener as BaseOnChangeListener<Slider>

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = target.onValueChange(slider, value, fromUser)
}
