package ixvelio.app.remove.screen.photoeditor.filter

import editor.EditorFilterDefaults
import ixvelio.app.remove.R

/**
 * The filters the editor offers, built as colour matrices so that the preview, the thumbnails and
 * the saved photo agree on every device. Each call builds new items: a menu owns its items' values.
 */
object FilterCatalog {

    private const val FULL_STRENGTH = 64

    private fun preset(id: String, title: Int, matrix: FloatArray): FilterItem =
        FilterItem(id, ColorMatrixFilter(matrix), title, R.drawable.ic_filter_30dp, 100f, FULL_STRENGTH)

    /** The tabs of the filter menu: recently used first, then the filter families. */
    @JvmStatic
    fun createMenu(): FilterMenu {
        val none = EditorFilterDefaults.defaultNoFilter
        val color = FilterTab(R.string.editor_filter_tab_color, listOf(
            none,
            preset("vivid", R.string.editor_filter_vivid,
                ColorMatrixFilter.chain(ColorMatrixFilter.saturation(1.45f), ColorMatrixFilter.contrast(1.1f))),
            preset("warm", R.string.editor_filter_warm,
                ColorMatrixFilter.chain(ColorMatrixFilter.warmth(0.8f), ColorMatrixFilter.saturation(1.1f))),
            preset("cool", R.string.editor_filter_cool,
                ColorMatrixFilter.chain(ColorMatrixFilter.warmth(-0.8f), ColorMatrixFilter.brightness(0.02f))),
            preset("fade", R.string.editor_filter_fade,
                ColorMatrixFilter.chain(ColorMatrixFilter.contrast(0.75f), ColorMatrixFilter.saturation(0.8f), ColorMatrixFilter.brightness(0.06f))),
            preset("pop", R.string.editor_filter_pop,
                ColorMatrixFilter.chain(ColorMatrixFilter.contrast(1.25f), ColorMatrixFilter.saturation(1.25f))),
        ), "color")
        val classic = FilterTab(R.string.editor_filter_tab_classic, listOf(
            none,
            preset("mono", R.string.editor_filter_mono, ColorMatrixFilter.grayscale()),
            preset("noir", R.string.editor_filter_noir,
                ColorMatrixFilter.chain(ColorMatrixFilter.grayscale(), ColorMatrixFilter.contrast(1.4f))),
            preset("sepia", R.string.editor_filter_sepia, ColorMatrixFilter.sepia()),
            preset("vintage", R.string.editor_filter_vintage,
                ColorMatrixFilter.chain(ColorMatrixFilter.sepia(), ColorMatrixFilter.contrast(0.85f), ColorMatrixFilter.brightness(0.05f))),
            preset("invert", R.string.editor_filter_invert, ColorMatrixFilter.invert()),
        ), "classic")
        return FilterMenu(listOf(EditorFilterDefaults.defaultRecentFilter, color, classic))
    }
}
