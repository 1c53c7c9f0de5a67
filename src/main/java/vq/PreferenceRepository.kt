package vq

import android.content.Context

/** The repository the DI graph builds over the one [LocalPreferences] instance of the scope. */
class PreferenceRepository(val context: Context, val localPreferences: LocalPreferences)
