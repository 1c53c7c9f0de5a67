package app.remove.ui

import app.lifecycle.AppPrefs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class RemoveObjectLoadCoroutine(private val viewModel: RemoveObjectViewModel) {

    suspend fun run() {
        val flow = AppPrefs.buildSettingsFlow().distinctUntilChanged()
        // Repeated equal settings are skipped, and each new value cancels the handler still
        // running for the previous one.
        flow.collectLatest(collectSettings(viewModel))
    }
}
