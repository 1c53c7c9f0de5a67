package app.splash

import ixvelio.app.remove.screen.splash.SplashScreenActivity

/**
 * Splash startup collector: forwards loading state to loading visibility collector.
 */
class SplashStartupCollector(private val activity: SplashScreenActivity) {

    /**
     * Suspends for as long as the loading flow keeps emitting or until cancelled.
     */
    suspend fun run() {
        activity.viewModel.value.loading.collect(LoadingVisibilityCollector(activity))
    }
}
