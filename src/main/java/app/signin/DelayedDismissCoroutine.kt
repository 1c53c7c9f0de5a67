/*
 * Waits 300 ms, then calls `a` on the callback; cancellation during the wait skips the call.
 */
package app.signin

import f1.k_2
import kotlinx.coroutines.delay

class DelayedDismissCoroutine(
    private val callback: k_2,
) {
    suspend fun run() {
        delay(300)
        callback.a()
    }
}
