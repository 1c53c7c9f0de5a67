package app.lifecycle

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A DataStore edit that records whether the super-erase tooltip has been shown; pass it to
 * DataStore.edit, or call [run] inside an edit.
 */
class VelvaVelTooltipWriter(private val shown: Boolean) : suspend (MutablePreferences) -> Unit {

    fun run(preferences: MutablePreferences) {
        preferences[AppPrefs.velvaVelTooltipKey] = shown
    }

    override suspend fun invoke(preferences: MutablePreferences) {
        run(preferences)
    }
}
