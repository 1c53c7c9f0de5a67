package state

/**
 * The screen state with nothing going on; collectors set it after handling a state so the state
 * is not handled twice.
 */
object Idle : ImageState() {
    override fun toString(): String = "Idle"
}
