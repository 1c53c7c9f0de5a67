/*
 * Resets the stored SaveCounter at most once per day. It syncs the billing plan's time provider,
 * reads the current counter from the data store, and writes a zeroed counter stamped with the
 * current time when the stored day is unset or differs.
 */
package app.home

import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import app.lifecycle.MappedFlow
import app.media.getDataStore2
import app.util.isSameDay
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.data.SaveCounter

class SaveCounterInitializer(private val initializer: BillingPlanHolder) {
    suspend fun run() {
        // sync() completes before the timestamp below is taken.
        initializer.billingPlan.timeProvider.sync()
        val appContext = AppContextProvider.context()
        val current = MappedFlow(MappedFlow(getDataStore2(appContext).data, 3), 4).first() as SaveCounter
        // When the billing plan returns null, the device clock is used instead.
        val timestamp = initializer.billingPlan.currentTimeMillis() ?: System.currentTimeMillis()
        // Reset the counter when it was never set or belongs to another day
        if (current.day == 0L || !isSameDay(timestamp, current.day)) {
            AppPrefs.saveCounter(
                SaveCounter(timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            )
        }
    }
}
