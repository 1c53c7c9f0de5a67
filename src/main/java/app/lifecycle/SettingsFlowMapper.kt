/*
 * Adapts an upstream collector: each value it receives is turned into one setting chosen by mode
 * and passed on. Modes 0 to 2 expect a Preferences snapshot, and any other mode expects a JSON
 * string.
 */
package app.lifecycle

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.data.SaveCounter

class SettingsFlowMapper(private val collector: FlowCollector<Any?>, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val subscribeExpireDate =
                    (value as Preferences).get(AppPrefs.subscribeExpireDateKey) ?: 0L
                collector.emit(subscribeExpireDate)
            }

            1 -> {
                val enabled =
                    (value as Preferences).get(AppPrefs.velvaVelEnabledKey) ?: false
                collector.emit(enabled)
            }

            2 -> {
                // Unlike modes 0 and 1, a missing counter is passed on as null rather than as a
                // default.
                collector.emit((value as Preferences).get(AppPrefs.savingCounterKey))
            }

            else -> {
                // A value that is not a string throws here, outside the try, instead of falling
                // back to a zero counter.
                val stringValue = value as String?
                var saveCounter: SaveCounter? = null
                try {
                    val serializer = Gson()
                    saveCounter = serializer.fromJson<SaveCounter>(
                        requireNotNull(stringValue),
                        SaveCounter::class.java
                    )
                } catch (ignored: Exception) {
                    // Null or unparsable JSON yields a counter with every field zero instead of an
                    // error.
                    saveCounter = SaveCounter(0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                }
                collector.emit(saveCounter)
            }
        }
    }
}
