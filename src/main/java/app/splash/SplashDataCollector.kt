/*
 * Collects the splash view model's app state and passes each new state to NavigationCollector,
 * which is built with the activity.
 */
package app.splash

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashDataCollector(private val activity: SplashScreenActivity) {
    /**
     * distinctUntilChanged drops repeats of an equal state, so the same state is not handled twice
     * in a row.
     */
    suspend fun run() {
        (activity.viewModel.value.appState as Flow<AppState>).distinctUntilChanged().collect(NavigationCollector(activity))
    }
}
