package app.network

/**
 * Marks that a network request has finished, whatever its result: a screen shows its
 * loading state until its request state holds this.
 */
object NetworkRequestStatus {
    override fun toString(): String = "NetworkRequestStatus(done)"
}
