package vq

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's local key-value store, the "snap_edit" preferences AppPrefs also reads and writes,
 * as the DI graph hands it to PreferenceRepository.
 */
class LocalPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
}
