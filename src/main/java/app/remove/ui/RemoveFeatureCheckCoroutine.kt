/*
 * Writes one preference change. run passes VelvaVelTooltipWriter(true) as the edit block to
 * DataStore.edit on the store from getDataStore2, and suspends until the edit is committed.
 */
package app.remove.ui

import app.lifecycle.VelvaVelTooltipWriter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.media.getDataStore2
import app.context.AppContextProvider

class RemoveFeatureCheckCoroutine {

    suspend fun run() {
        // Stores VelvaVelTooltipWriter(true) through the app data store.
        getDataStore2(AppContextProvider.appContext()).edit(VelvaVelTooltipWriter(true) as suspend (MutablePreferences) -> Unit)
    }
}
