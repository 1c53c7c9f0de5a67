package app.splash

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Splash delayed work: runs background work with a timeout.
 */
class SplashDelayedWork {

    companion object {
        private const val DELAY_MILLIS = 10_000L
    }

    /**
     * Stops the config load after 10 seconds and returns null on timeout.
     */
    suspend fun run() = withTimeoutOrNull(DELAY_MILLIS) {
        SplashBackgroundWork().run()
    }
}
