package state

/** A magic fill result was applied to the image. */
object MagicFillApplied : ImageState() {
    override fun toString(): String = "MagicFillApplied"
}
