/*
 * Runs SessionStartCollector with arguments 2 and null on the IO dispatcher and suspends until it
 * finishes.
 */
package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashIoWork {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SessionStartCollector(2, null).invokeSuspend(Unit)
        }
    }
}
