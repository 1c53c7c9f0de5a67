package app.splash

/**
 * Splash sign-in wait helper.
 */
class SplashSignInWait(private val viewModel: SplashViewModel) {

    /**
     * Suspends until the view model reports that sign-in has finished.
     */
    suspend fun run() {
        viewModel.awaitSignIn()
    }
}
