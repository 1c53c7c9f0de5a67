package app.remove.ui

import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import app.media.dataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class RemoveObjectLoadCoroutine(private val viewModel: RemoveObjectViewModel) {

    suspend fun run() {
        // The settings the remover shows: whether the user is premium and whether super erase is
        // switched on (stored in the app's DataStore).
        val flow = AppContextProvider.getAppContext().dataStore.data
            .map { prefs -> Pair(AppPrefs.isPremium(prefs), prefs[AppPrefs.velvaVelEnabledKey] ?: false) }
            .distinctUntilChanged()
        // Repeated equal settings are skipped, and each new value cancels the handler still
        // running for the previous one.
        flow.collectLatest(collectSettings(viewModel))
    }

    /** Puts each settings value into the screen state. */
    private fun collectSettings(viewModel: RemoveObjectViewModel): suspend (Pair<Boolean, Boolean>) -> Unit = { (isPro, velvaVel) ->
        viewModel.mainState.update { it.copy(isProUser = isPro, isVelvaVelEnabled = velvaVel) }
    }
}
