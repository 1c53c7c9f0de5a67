/*
 * Looks up the device's country from the IP info endpoint, stores it under COUNTRY_CODE when the
 * call succeeds, then starts the install referrer connection.
 */
package app.startup

import app.context.AppContextProvider
import app.core2.ColorUtils
import app.lifecycle.AppPrefs
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel

suspend fun IxveLioApplication.fetchCountryCoroutine() {
    val response = ColorUtils.safeCall {
        repositoryAwaitCoroutine()
    }
    if (response is CustomResult.Success<*>) {
        // The cast throws if the success data is not an IpInfoModel.
        val country = (response.data as IpInfoModel).country
        AppPrefs.putString(
            AppContextProvider.getContext(),
            "COUNTRY_CODE",
            country
        )
    }

    // This runs whether or not the lookup succeeded.
    referrerClient.startConnection(AppReferralCallback(this, 0))
}
