package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import ixvelio.app.remove.R

/**
 * One adjustment of the adjust menu: label is its id (what a LayerAdjust records), kind its title's
 * string resource and index its icon. value runs from minValue to maxValue; defaultValue leaves
 * the layer unchanged and offset is where the slider snaps.
 */
class FilterItem(
    val label: String,
    val kind: Int,
    val index: Int,
    val minValue: Float = -100f,
    val maxValue: Float = 100f,
    val defaultValue: Float = 0f,
) {
    val offset: Float
        get() = defaultValue

    @set:JvmName("assignValue")
    var value: Float = defaultValue
        private set

    fun setValue(value: Float) {
        this.value = value.coerceIn(minValue, maxValue)
    }

    companion object {
        /** The adjust menu's adjustments, in menu order (see render.applyAdjusts for their effect). */
        @JvmStatic
        fun defaults(): List<FilterItem> = listOf(
            FilterItem("opacity", R.string.edit_background_label_opacity, R.drawable.ic_adjustment_none, 0f, 100f, 100f),
            FilterItem("brightness", R.string.adjust_brightness, R.drawable.ic_adjustment_none),
            FilterItem("contrast", R.string.adjust_contrast, R.drawable.ic_adjustment_none),
            FilterItem("saturation", R.string.adjust_saturation, R.drawable.ic_adjustment_none),
            FilterItem("exposure", R.string.adjust_exposure, R.drawable.ic_adjustment_none),
            FilterItem("warmth", R.string.adjust_warmth, R.drawable.ic_adjustment_none),
            FilterItem("tint", R.string.adjust_tint, R.drawable.ic_adjustment_none),
            FilterItem("hue", R.string.adjust_hue, R.drawable.ic_adjustment_none),
        )
    }
}
