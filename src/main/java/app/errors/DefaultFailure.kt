package app.errors

/**
 * The retry tag of a failure that has no step of its own to rerun: retrying it starts the
 * screen's work over.
 */
object DefaultFailure {
    override fun toString(): String = "DefaultFailure"
}
