/*
 * Follows AppPrefs build settings, skipping consecutive equal values, and hands each to a
 * ClearFlagCollector for the view model.
 */
package app.editor3

import app.lifecycle.AppPrefs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** Collects the build settings flow with [ClearFlagCollector]. */
class LoadInitialDataTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    // collectLatest cancels a collector call still running when a newer value arrives.
    AppPrefs.buildSettingsFlow().distinctUntilChanged().collectLatest(ClearFlagCollector(viewModel, null) as suspend (Any?) -> Unit)
  }
}
