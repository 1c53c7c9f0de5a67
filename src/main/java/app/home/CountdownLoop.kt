/*
 * Counts a Compose long state down once per second, calling onExpired when it reaches zero; run()
 * suspends until then.
 */
package app.home

import androidx.compose.runtime.MutableLongState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class CountdownLoop(
    private val onExpired: () -> Unit,
    private val countdown: MutableLongState,
) {
    suspend fun run() {
        // A start value of 0 or less exits at once without calling onExpired.
        while (countdown.longValue > 0) {
            delay(1.seconds)
            countdown.longValue--
            if (countdown.longValue == 0L) {
                onExpired()
            }
        }
    }
}
