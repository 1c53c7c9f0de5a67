package app.sync

/**
 * Handler invoked when a waiter is cancelled. It releases the lock on behalf of the waiter's owner.
 */
class SemaphoreCancelHandler(
    /** The lock to release. */
    val semaphore: d_2,
    /** The waiter whose owner is released. */
    val waiter: c_2,
    /** Selects the variant: 0 only releases, any other value also records the owner first. */
    val mode: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // The cause is ignored; both branches release for the same waiter's b, so each call
        // releases once.
        when (mode) {
            0 -> semaphore.b(waiter.b)
            else -> {
                // Record the owner before releasing
                d_2.h.set(semaphore, waiter.b)
                semaphore.b(waiter.b)
            }
        }
    }
}
