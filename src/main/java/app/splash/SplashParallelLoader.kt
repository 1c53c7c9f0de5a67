/*
 * Starts config loading and the sign-in wait at the same time in the caller's scope, then suspends
 * until both end. Each has its own ten-second cap.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SplashParallelLoader(private val viewModel: SplashViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val delayedWork = scope.async { SplashDelayedWork().run() }
        val timeoutLauncher = scope.async { SplashTimeoutLauncher(viewModel).run() }
        delayedWork.await()
        timeoutLauncher.await()
    }
}
