/*
 * Supplies factories for color palette controllers and for the editor's main menu controller. Each
 * palette property is a lambda, so every call builds a fresh ColorEpoxyController and passes it a
 * list of twenty hex color strings through setColors. Callers therefore get separate instances and
 * never share one palette. menuController likewise builds a new EditorMainMenuEpoxyController on
 * each call.
 */
package editor.menu.callbacks

import com.mbridge.msdk.dycreator.f.He.RyoQVlweU
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController

/**
 * defaultColors and extendedColors pass the same twenty literal strings in the same order, with
 * white and black first.
 */
val defaultColors: () -> ColorEpoxyController = {
    ColorEpoxyController().apply {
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
}

/**
 * Matches defaultColors except for the fifth entry, which is read from an imported constant
 * instead of a literal, so this palette's content depends on that constant.
 */
val presetColors: () -> ColorEpoxyController = {
    ColorEpoxyController().apply {
        setColors(
                listOf(
                        "#FFFFFF",
                        "#000000",
                        "#FFE601",
                        "#FA3232",
                        RyoQVlweU.qzoZYP,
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
}

val extendedColors: () -> ColorEpoxyController = {
    ColorEpoxyController().apply {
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
}

/**
 * Unlike the palette factories, this one does no setup after construction.
 */
val menuController = { EditorMainMenuEpoxyController() }
