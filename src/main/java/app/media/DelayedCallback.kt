/*
 * Waits delayMillis without blocking, then runs the callback once; if the coroutine is cancelled
 * during the wait, the callback never runs.
 */
package app.media

import kotlinx.coroutines.delay

class DelayedCallback(private val delayMillis: Long, private val callback: () -> Unit) {
    suspend fun run() {
        delay(delayMillis)
        callback()
    }
}
