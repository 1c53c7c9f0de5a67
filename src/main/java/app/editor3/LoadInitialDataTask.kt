package app.editor3

import app.lifecycle.AppPrefs

/** Collects the build settings flow with [ClearFlagCollector]. */
class LoadInitialDataTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    // Every value from the build settings flow is handed to ClearFlagCollector.
    uj.b0_2.i(uj.b0_2.q(AppPrefs.buildSettingsFlow()), ClearFlagCollector(viewModel))
  }
}
