package app.lifecycle

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One value read out of the settings data: each value of [source] reaches the collector through a
 * [SettingsFlowMapper]. The kind picks what comes out:
 * 0 whether the user is premium, 1 the web subscription's expiry date, 2 the super-erase switch,
 * 3 the saving counter's JSON (null when none is stored), 4 and up that JSON read as a SaveCounter
 * (the source then gives the JSON strings of kind 3).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 0) {
            source.collect { value -> collector.emit(AppPrefs.isPremium(value as Preferences)) }
            return
        }
        val mapper = SettingsFlowMapper(collector, kind - 1)
        source.collect { mapper.emit(it) }
    }
}

/** The same settings read-out, under the name some callers use. */
typealias SelectedFlow = MappedFlow
