/*
 * Cancels the stored handle whenever it is invoked and never reads the cause; mode 0, mode 1 and
 * any other mode value all reach the same cancel call.
 */
package app.coroutines

class CancelHandler(
    private val handle: Settings2,
    private val mode: Int
) : kotlin.jvm.functions.Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                handle.cancel()
            }

            1 -> {
                handle.cancel()
            }

            else -> {
                handle.cancel()
            }
        }
    }
}
