package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.annotation.RawRes
import androidx.core.content.FileProvider
import java.io.File

/**
 * The string resource named [name] (for example "home_title"), or null when the name is null or
 * no such string exists.
 */
fun Context.getStringByName(name: String?): String? {
    if (name.isNullOrBlank()) return null
    val id = resources.getIdentifier(name, "string", packageName)
    if (id == 0) return null
    return try {
        getString(id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * Whether the device has a network that reaches the internet: the active network reports the
 * internet capability, or (where capabilities are not reported) the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = manager.activeNetwork
    val capabilities = network?.let { manager.getNetworkCapabilities(it) }
    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return true
    }
    return manager.activeNetworkInfo?.isConnected == true
}

/** Same as [isNetworkAvailable]. */
fun Context.hasConnection(): Boolean = isNetworkAvailable()

/** The whole text of a raw resource, read as UTF-8. */
fun readRawText(resources: Resources, @RawRes id: Int): String =
    resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }

/**
 * Opens the user's mail app with a new message carrying [subject]; the user picks the recipient.
 * Nothing happens when no mail app is installed.
 */
fun Context.sendEmail(subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No mail app: there is nothing to open.
    }
}

