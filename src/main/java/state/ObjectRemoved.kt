package state

/** The selected objects were removed from the image. */
object ObjectRemoved : ImageState() {
    override fun toString(): String = "ObjectRemoved"
}
