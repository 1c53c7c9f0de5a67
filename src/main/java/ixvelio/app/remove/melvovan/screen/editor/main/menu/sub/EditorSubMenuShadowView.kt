/*
 * Builds the shadow menu in code and routes each control to a handler or slider listener by a
 * variant number. Two shadows are kept: appliedShadow is what the layer shows now, and shadow is
 * what turning the switch on restores. commitShadow, applyShadow and dispatchColor all end in
 * dispatchShadow, which stores appliedShadow and syncs the controls. Once setItem has supplied a
 * layer, dispatchShadow also calls shadowCallback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.submenu.ColorItemListener
import app.editor.submenu.ShadowOptionHandler
import app.editor.submenu.ShadowSliderListener
import app.media.dpToPx
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import editor.menu.callbacks.EditorItem
import extensions.onClick
import itemext.toColorItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * The shadow sub menu of a layer: a switch, four preset directions, sliders for opacity, blur,
 * distance and direction, and a colour list. Every change goes to shadowCallback at once.
 */
class EditorSubMenuShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    class Binding(
        val root: LinearLayout,
        val topBar: SubMenuTopBar,
        val shadowSwitch: SwitchRow,
        val presets: LinearLayout,
        val intensitySlider: Slider,
        val blurSlider: Slider,
        val distanceSlider: Slider,
        val directionSlider: MiddleSlider,
        val rvColor: EpoxyRecyclerView,
    )

    /**
     * Shares the outline menu's sixteen colours, so both menus offer the same list.
     */
    val colorController: ColorEpoxyController = ColorEpoxyController().apply {
        colors = EditorSubMenuOutlineView.DEFAULT_COLORS
    }

    val binding: Binding

    /**
     * Set only by setItem; until then dispatchShadow updates the controls but skips the callback.
     */
    lateinit var inputItem: EditorItem

    /** The shadow the layer shows now (None while switched off). */
    @JvmField
    var appliedShadow: LayerShadow = LayerShadow.None

    /** The shadow put back when the switch is turned on again. */
    var shadow: LayerShadow = LayerShadow.Below

    var shadowCallback: ((EditorItem, LayerShadow) -> Unit)? = null

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val top = SubMenuTopBar(context, context.getString(R.string.editor_sub_menu_shadow))
        val switchRow = SwitchRow(context, context.getString(R.string.editor_sub_menu_shadow))
        val presets = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dpToPx(16f), 0, dpToPx(16f), 0)
        }
        // These start values hold until setItem calls updateControls; direction spans -180 to 180
        // degrees.
        val intensity = SnapSlider(context).apply { valueFrom = 0f; valueTo = 100f; value = 45f }
        val blur = SnapSlider(context).apply { valueFrom = 0f; valueTo = 50f; value = 20f }
        val distance = SnapSlider(context).apply { valueFrom = 0f; valueTo = 100f; value = 25f }
        val direction = MiddleSlider(context).apply { valueFrom = -180f; valueTo = 180f; value = 90f }
        val colors = colorList(context, colorController)
        column.addView(top.root)
        column.addView(switchRow.root)
        column.addView(presets)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_intensity), intensity).root)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_blur), blur).root)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_distance), distance).root)
        column.addView(SliderRow(context, context.getString(R.string.editor_sub_menu_direction), direction).root)
        column.addView(colors)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = Binding(column, top, switchRow, presets, intensity, blur, distance, direction, colors)

        // Preset buttons, in ShadowOptionHandler's order 2 to 5.
        listOf(LayerShadow.Below, LayerShadow.Right, LayerShadow.BelowRight, LayerShadow.BelowLeft)
            .forEachIndexed { index, preset ->
                val button = TextView(context).apply {
                    // Each button is labelled with its preset's id.
                    text = preset.id
                    setPadding(dpToPx(8f), dpToPx(8f), dpToPx(8f), dpToPx(8f))
                }
                presets.addView(button)
                // The list index is shifted by two, so BelowRight at index 2 sends variant 4.
                button.onClick { ShadowOptionHandler(this, index + 2).invoke(it) }
            }
        // The switch uses variant 0 and reset uses variant 6 of the same handler.
        switchRow.toggle.onClick { ShadowOptionHandler(this, 0).invoke(it) }
        top.btnReset.onClick { ShadowOptionHandler(this, 6).invoke(it) }
        // Slider variants run distance, blur, intensity, direction, which is not the top-to-bottom
        // order of the rows.
        distance.changeListeners.add(ShadowSliderListener(this, 0))
        blur.changeListeners.add(ShadowSliderListener(this, 1))
        intensity.changeListeners.add(ShadowSliderListener(this, 2))
        direction.changeListeners.add(ShadowSliderListener(this, 3))
        // Variant 1 marks the shadow menu; the outline menu passes 0.
        colorController.callbacks = ColorItemListener(this, 1)
    }

    fun setItem(item: EditorItem) {
        inputItem = item
        appliedShadow = item.shadow
        // Reads the appliedShadow set just above. A layer with no shadow remembers Below, so
        // turning the switch on gives a visible shadow.
        shadow = if (isShadowOff()) LayerShadow.Below else item.shadow
        updateControls(item.shadow)
    }

    /**
     * Compares ids only, so any shadow carrying None's id counts as off, whatever its other fields
     * are.
     */
    fun isShadowOff(): Boolean = appliedShadow.id == LayerShadow.None.id

    /** Turns the shadow on again with the one it had before it was switched off. */
    fun commitShadow() {
        // A remembered None would keep the shadow off, so Below takes its place.
        dispatchShadow(if (shadow.id == LayerShadow.None.id) LayerShadow.Below else shadow)
    }

    /** While the shadow is off any control turns it back on; otherwise action changes it. */
    fun commitOrElse(action: () -> Any?) {
        if (isShadowOff()) commitShadow() else action()
    }

    /** A preset direction, in the shadow's present colour, opacity and blur. */
    fun applyShadow(preset: LayerShadow) {
        // While the shadow is off, appliedShadow is None, so the remembered shadow supplies
        // colour, opacity and blur. Only the id, distance and direction come from the preset.
        val current = if (isShadowOff()) shadow else appliedShadow
        // Choosing the None preset passes through unchanged and switches the shadow off.
        dispatchShadow(
            if (preset.id == LayerShadow.None.id) preset
            else current.copy(id = preset.id, distance = preset.distance, direction = preset.direction)
        )
    }

    fun dispatchShadow(shadow: LayerShadow) {
        // Stored first so isShadowOff answers for the new shadow; the remembered shadow field is
        // not changed here.
        appliedShadow = shadow
        updateControls(shadow)
        if (::inputItem.isInitialized) shadowCallback?.invoke(inputItem, shadow)
    }

    fun dispatchColor(color: String) {
        colorController.selectedItem = color
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. While the
        // shadow is off, the copy keeps None's id, so the switch stays off.
        dispatchShadow(appliedShadow.copy(color = Color.parseColor(color)))
    }

    fun updateControls(shadow: LayerShadow) {
        binding.shadowSwitch.isChecked = shadow.id != LayerShadow.None.id
        // Each value is clamped into its slider's range, since Material's Slider rejects a value
        // outside valueFrom to valueTo.
        binding.intensitySlider.value = shadow.intensity.toFloat().coerceIn(0f, 100f)
        binding.blurSlider.value = shadow.blur.toFloat().coerceIn(0f, 50f)
        binding.distanceSlider.value = shadow.distance.coerceIn(0f, 100f)
        // Wraps any angle into -180 up to below 180: 270 becomes -90, -190 becomes 170, and 180
        // becomes -180.
        val direction = ((shadow.direction + 180f) % 360f + 360f) % 360f - 180f
        binding.directionSlider.value = direction
        colorController.selectedItem = shadow.color.toColorItem()
    }

    fun setDoneClickListener(callback: (View) -> Unit) {
        // Routes clicks on the done button to callback.
        binding.topBar.btnDone.onClick { callback(this) }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
