package itemext

/**
 * The colour-list entry for this colour: its "#RRGGBB" code, upper case, without alpha, the form
 * the colour lists use as item keys.
 */
fun Int.toColorItem(): String = String.format("#%06X", this and 0xFFFFFF)
