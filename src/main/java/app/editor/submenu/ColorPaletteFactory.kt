/*
 * Builds color-picker controllers preloaded with one fixed list of hex strings; the factory is
 * called as a plain function, and each call creates a fresh controller, so no selection state is
 * shared through it.
 */
package app.editor.submenu

import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

private fun createColorController() = ColorEpoxyController().apply {
    // Entries carry a leading "#", the same form the outline and shadow handlers write into
    // selectedItem.
    setColors(
        listOf(
            "#FFFFFF",
            "#000000",
            "#FFE601",
            "#FA3232",
            "#00B05C",
            "#4481F8",
            "#FD9F00",
            "#FF7F50",
            "#FFA07A",
            "#FFD700",
            "#FFFF00",
            "#7FFF00",
            "#00FF00",
            "#008000",
            "#008080",
            "#0000FF",
            "#4B0082",
            "#DDA0DD",
            "#FF0000",
            "#5E17EB"
        )
    )
}

class ColorPaletteFactory(private val variant: Int) : Function0<ColorEpoxyController> {
    /**
     * Both branches build the same list, so variant 0 and any other variant yield identical
     * controllers.
     */
    override fun invoke() = when (variant) {
        0 -> createColorController()
        else -> createColorController()
    }

    companion object {
        val COLOR_PALETTE = ColorPaletteFactory(0)
        val COLOR_PALETTE_ALT = ColorPaletteFactory(1)
    }
}
