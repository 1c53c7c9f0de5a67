package app.media

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "snap-edit-prefs")

/**
 * Converts with the system display density and truncates rather than rounds: 1f at density 2.75
 * gives 2.
 */
fun Float.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
).toInt()

/** The app's one preferences DataStore, [dataStore], for callers that pass the context. */
fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

/** The same DataStore, read off the context. */
@JvmName("dataStoreOf")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
