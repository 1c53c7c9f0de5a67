package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * VERSION_CONFIG: which app versions must update and which are only told about an update, plus
 * the texts and store url of the update popup (missing texts fall back to the app's strings).
 * appVersion is the running app's version, filled in by AppConfig, not read from the config.
 */
@Keep
data class VersionConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String? = null,
    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String? = null,
    @SerializedName("latest_app_version")
    val latestAppVersion: String? = null,
    @Transient
    val appVersion: String? = null,
) {
    /** The running version is older than the oldest version still allowed to run. */
    fun isForceUpdate(): Boolean = isOlder(appVersion, minForceUpdateAppVersion)

    /** The running version is older than the suggested (or latest) version. */
    fun isNewUpdate(): Boolean = isOlder(appVersion, minSuggestedAppVersion ?: latestAppVersion)

    companion object {
        /**
         * Compares dotted versions number by number ("6.8.0" < "6.10"); missing parts count as 0.
         * An unknown version on either side is never older.
         */
        @JvmStatic
        fun isOlder(version: String?, than: String?): Boolean {
            if (version.isNullOrBlank() || than.isNullOrBlank()) return false
            val a = parts(version)
            val b = parts(than)
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x < y
            }
            return false
        }

        private fun parts(version: String): List<Int> =
            version.trim().split('.', '-', ' ').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    }
}
