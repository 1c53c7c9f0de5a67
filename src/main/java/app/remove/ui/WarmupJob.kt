/*
 * Sets the VelvaVel tooltip flag to true in the application's preferences DataStore.
 * IxveLioApplication.instance must already be set, and edit applies the write as one atomic
 * transaction.
 */
package app.remove.ui

import androidx.datastore.preferences.core.edit
import app.lifecycle.VelvaVelTooltipWriter
import app.media.dataStore
import ixvelio.app.remove.IxveLioApplication

class WarmupJob {
    suspend fun run() {
        val context = IxveLioApplication.instance
        val dataStore = context.dataStore

        dataStore.edit { VelvaVelTooltipWriter(true).run(it) }
    }
}
