/*
 * Registers the device using the stored COUNTRY_CODE, or the default locale's country when nothing
 * is stored, and sets REGISTERED_DEVICE_TOKEN to true only when the call succeeds.
 */
package app.startup

import app.context.AppContextProvider
import app.core2.ColorUtils
import app.lifecycle.AppPrefs
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import java.util.Locale

suspend fun IxveLioApplication.registerDeviceTokenCoroutine(
    referrerUrl: String,
) {
    val storedCountry = AppPrefs.getString(
        AppContextProvider.getContext(),
        "COUNTRY_CODE"
    )

    // Example: with nothing stored and a default locale of en_US, countryCode becomes US.
    val countryCode = storedCountry ?: Locale.getDefault().country

    val result = ColorUtils.safeCall {
        deviceRegistrationCoroutine(countryCode, referrerUrl)
    }

    if (result is CustomResult.Success<*>) {
        AppPrefs.putBoolean(
            AppContextProvider.getContext(),
            "REGISTERED_DEVICE_TOKEN",
            true
        )
    }
}
