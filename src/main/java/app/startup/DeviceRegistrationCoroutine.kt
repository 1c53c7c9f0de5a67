/*
 * Sends one device registration request through the API service with the secure Android ID, OS
 * release, device model, the given country and referrer URL, and whether the installer was Google
 * Play.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import app.core2.ColorUtils
import ixvelio.app.remove.IxveLioApplication

suspend fun IxveLioApplication.deviceRegistrationCoroutine(
    country: String,
    referrerUrl: String,
): retrofit2.Response<Unit> {
    val api = apiService.value
    val androidId = Settings.Secure.getString(contentResolver, "android_id")
    val installerPackageName = packageManager
        .getInstallerPackageName(applicationContext.packageName)
    // Whether the app was installed from Google Play
    val fromPlayStore = ColorUtils.isTrue(installerPackageName?.equals("com.android.vending"))
    // The arguments are positional, so their order must match registerToken's parameter list.
    return api.registerToken(
        androidId,
        "",
        "99702",
        "ads",
        Build.VERSION.RELEASE,
        "6.8.0",
        Build.MODEL,
        country,
        referrerUrl,
        fromPlayStore
    )
}
