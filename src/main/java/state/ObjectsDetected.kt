package state

/** Object detection finished and found at least one object. */
object ObjectsDetected : ImageState() {
    override fun toString(): String = "ObjectsDetected"
}
