package app.lifecycle

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.context.AppContextProvider
import app.media.dataStore
import com.google.gson.Gson
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The app's stored settings and counters.
 *
 * Plain values (flags shown once, counters, tokens, the country code...) live in the private
 * SharedPreferences file "snap_edit" and are read and written at once. The subscription state,
 * the super-erase switch and the daily saving counter live in the app's DataStore (see
 * app.media.dataStore), which callers observe as flows.
 *
 * The helpers take the context first; the int and long writers take (context, value, key) and
 * (value, context, key), the order their callers use.
 */
object AppPrefs {

    /** The SharedPreferences file; the developer screen's "clear preferences" empties it. */
    const val PREFS_NAME = "snap_edit"

    /** True while a purchase made through the store is active (set by the billing side). */
    @JvmField
    val proKey: Preferences.Key<Boolean> = booleanPreferencesKey("IS_PRO")

    /** True while the signed-in account has an active web subscription. */
    @JvmField
    val hasActiveSubscriptionKey: Preferences.Key<Boolean> = booleanPreferencesKey("HAS_ACTIVE_SUBSCRIPTION")

    /** When that web subscription ends, in epoch milliseconds; 0 when there is none. */
    @JvmField
    val subscribeExpireDateKey: Preferences.Key<Long> = longPreferencesKey("SUBSCRIBE_EXPIRE_DATE")

    /** The super-erase switch of the remove-object tool. */
    @JvmField
    val velvaVelEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("IS_VELVA_VEL_ENABLED")

    /** Set once the super-erase tooltip has been shown. */
    @JvmField
    val velvaVelTooltipKey: Preferences.Key<Boolean> = booleanPreferencesKey("IS_VELVA_VEL_TOOLTIP_SHOWN")

    /** Today's per-tool save counts of a free user, as the JSON of a SaveCounter. */
    @JvmField
    val savingCounterKey: Preferences.Key<String> = stringPreferencesKey("SAVING_COUNTER")

    private const val SAVED_IMAGE_COUNT = "SAVED_IMAGE_COUNT"
    private const val SAVED_ENHANCE_VIDEO_COUNT = "SAVED_ENHANCE_VIDEO_COUNT"
    private const val FIREBASE_JWT_TOKEN = "FIREBASE_JWT_TOKEN"
    private const val LAST_SYNC_TIME = "LAST_SUBSCRIPTION_SYNC_TIME"

    /** The startup sync of the subscription runs at most once in this span. */
    private const val SYNC_INTERVAL_MS = 60L * 60L * 1000L

    private val gson = Gson()

    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun appPrefs(): SharedPreferences = prefs(AppContextProvider.getAppContext())

    // ---- strings ----

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putString2(context: Context, key: String, value: String?) = putString(context, key, value)

    /** The stored string, or null when none is stored. */
    @JvmStatic
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    @JvmStatic
    fun readString(context: Context, key: String): String? = getString(context, key)

    // ---- booleans ----

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putBoolean2(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun readBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        getBoolean(context, key, defaultValue)

    // ---- ints ----

    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putInt2(context: Context, value: Int, key: String) = putInt(context, value, key)

    /** The stored int, 0 when none is stored. */
    @JvmStatic
    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    @JvmStatic
    fun readInt(context: Context, key: String): Int = getInt(context, key)

    // ---- longs ----

    @JvmStatic
    fun putLong(value: Long, context: Context, key: String) {
        prefs(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putLong2(value: Long, context: Context, key: String) = putLong(value, context, key)

    /** The stored long, 0 when none is stored. */
    @JvmStatic
    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)

    @JvmStatic
    fun readLong(context: Context, key: String): Long = getLong(context, key)

    // ---- saved-image counters ----

    /** How many results the user has saved from any tool; drives the rating and share prompts. */
    @JvmStatic
    var savedCount: Int
        get() = appPrefs().getInt(SAVED_IMAGE_COUNT, 0)
        set(value) {
            appPrefs().edit().putInt(SAVED_IMAGE_COUNT, value).apply()
        }

    @JvmStatic
    fun getSavedImageCount(): Int = savedCount

    @JvmStatic
    fun saveImageCount(count: Int) {
        savedCount = count
    }

    @JvmStatic
    fun getSaveCount(): Int = savedCount

    @JvmStatic
    fun setSaveCount(count: Int) {
        savedCount = count
    }

    @JvmStatic
    fun getSaveRemoveBgCount(): Int = savedCount

    @JvmStatic
    fun setSaveRemoveBgCount(count: Int) {
        savedCount = count
    }

    /** How many enhanced videos the user has saved. */
    @JvmStatic
    fun getSavedEnhanceVideoCount(): Int = appPrefs().getInt(SAVED_ENHANCE_VIDEO_COUNT, 0)

    @JvmStatic
    fun setSavedEnhanceVideoCount(count: Int) {
        appPrefs().edit().putInt(SAVED_ENHANCE_VIDEO_COUNT, count).apply()
    }

    // ---- subscription state ----

    /** Whether the settings data [prefs] make the user premium. */
    internal fun isPremium(prefs: Preferences): Boolean {
        if (prefs[proKey] == true) return true
        val expireDate = prefs[subscribeExpireDateKey] ?: 0L
        return prefs[hasActiveSubscriptionKey] == true && expireDate > System.currentTimeMillis()
    }

    /** Whether the user is premium: a store purchase, or a web subscription not yet expired. */
    @JvmStatic
    fun isUserPremium(): Flow<Boolean> =
        AppContextProvider.getAppContext().dataStore.data.map { isPremium(it) }

    @JvmStatic
    fun observeChanges(): Flow<Boolean> = isUserPremium()

    @JvmStatic
    fun buildSettingsFlow(): Flow<Boolean> = isUserPremium()

    /** The premium state now (reads the DataStore, which keeps its data in memory once read). */
    @JvmStatic
    fun isPremium(): Boolean = runBlocking { isUserPremium().first() }

    /** Premium check used before premium-only work: true only for a premium user. */
    @JvmStatic
    fun checkAndRunFallback(): Boolean = isPremium()

    /** Premium users see no ads. */
    @JvmStatic
    val noAds: Boolean
        get() = isPremium()

    /** Records the store purchase state. */
    @JvmStatic
    suspend fun setPro(isPro: Boolean) {
        AppContextProvider.getAppContext().dataStore.edit { it[proKey] = isPro }
    }

    @JvmStatic
    suspend fun saveHasActiveSubscription(isActive: Boolean) {
        AppContextProvider.getAppContext().dataStore.edit { it[hasActiveSubscriptionKey] = isActive }
    }

    @JvmStatic
    suspend fun saveSubscribeExpireDate(expireDate: Long) {
        AppContextProvider.getAppContext().dataStore.edit { it[subscribeExpireDateKey] = expireDate }
    }

    /** The token the backend takes for the signed-in account (see AuthInterceptor). */
    @JvmStatic
    fun saveFirebaseJwtToken(token: String) {
        appPrefs().edit().putString(FIREBASE_JWT_TOKEN, token).apply()
    }

    /**
     * Whether the startup sync of the subscription can be skipped: it runs at most once an hour.
     * When it is not skipped, this call records the sync as started.
     */
    @JvmStatic
    fun shouldSkipSync(): Boolean {
        val prefs = appPrefs()
        val now = System.currentTimeMillis()
        val last = prefs.getLong(LAST_SYNC_TIME, 0L)
        if (last in 1..now && now - last < SYNC_INTERVAL_MS) return true
        prefs.edit().putLong(LAST_SYNC_TIME, now).apply()
        return false
    }

    // ---- DataStore settings ----

    @JvmStatic
    suspend fun setVelvaVelEnabled(enabled: Boolean) {
        AppContextProvider.getAppContext().dataStore.edit { it[velvaVelEnabledKey] = enabled }
    }

    /** Stores today's per-tool save counts. */
    @JvmStatic
    suspend fun saveCounter(counter: SaveCounter) {
        val json = gson.toJson(counter)
        AppContextProvider.getAppContext().dataStore.edit { it[savingCounterKey] = json }
    }
}
