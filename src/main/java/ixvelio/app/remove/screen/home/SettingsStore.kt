package ixvelio.app.remove.screen.home

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Home's own settings, kept in their own preferences file: which tools the user has opened from
 * home (their "new"/"hot" badge then goes away) and other flags home shows once.
 *
 * Each value can be read once or observed as a flow that gives the current value and then every
 * change.
 */
class SettingsStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The value under [key], then each new value written to it. */
    fun booleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(p.getBoolean(key, defaultValue))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(prefs.getBoolean(key, defaultValue))
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    /** The user has opened the tool [serviceId] from home at least once. */
    fun isServiceSeen(serviceId: String): Boolean = getBoolean(seenKey(serviceId), false)

    fun serviceSeenFlow(serviceId: String): Flow<Boolean> = booleanFlow(seenKey(serviceId), false)

    fun markServiceSeen(serviceId: String) {
        putBoolean(seenKey(serviceId), true)
    }

    private fun seenKey(serviceId: String) = "home_service_seen_$serviceId"

    companion object {
        const val FILE_NAME = "home_settings"
    }
}
