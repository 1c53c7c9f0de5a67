package app.splash

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Splash timeout launcher: runs sign-in wait with a fixed timeout.
 */
class SplashTimeoutLauncher(private val viewModel: SplashViewModel) {

    companion object {
        private const val SIGN_IN_TIMEOUT_MILLIS = 10_000L
    }

    /**
     * Returns null if sign-in has not finished within 10 seconds; the wait is cancelled without
     * throwing.
     */
    suspend fun run() =
        withTimeoutOrNull(SIGN_IN_TIMEOUT_MILLIS) {
            SplashSignInWait(viewModel).run()
        }
}
