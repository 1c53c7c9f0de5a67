package ixvelio.app.remove.screen.photoeditor.filter

/**
 * A colour adjustment whose matrix follows a level in -1..1 (0 = unchanged): the filter behind
 * each entry of the adjust menu.
 */
class AdjustmentFilter(val kind: Kind) : ColorMatrixFilter() {

    enum class Kind { BRIGHTNESS, CONTRAST, SATURATION, EXPOSURE, WARMTH, TINT, FADE }

    var level: Float = 0f
        set(value) {
            field = value.coerceIn(-1f, 1f)
            matrix = matrixFor(kind, field)
        }

    companion object {
        @JvmStatic
        fun matrixFor(kind: Kind, level: Float): FloatArray = when (kind) {
            Kind.BRIGHTNESS -> brightness(level * 0.4f)
            Kind.CONTRAST -> contrast(1f + level * 0.6f)
            Kind.SATURATION -> saturation(1f + level)
            Kind.EXPOSURE -> exposure(level * 1.5f)
            Kind.WARMTH -> warmth(level)
            Kind.TINT -> tint(level)
            // Lifts the blacks and lowers the contrast, like a faded print; negative levels deepen.
            Kind.FADE -> chain(contrast(1f - level * 0.3f), brightness(level * 0.08f))
        }
    }
}
