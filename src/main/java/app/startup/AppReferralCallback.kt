package app.startup

import android.os.RemoteException
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Answers the install-referrer connection that [fetchCountryCoroutine] opens. Once connected it
 * reads the referrer URL (the store's utm parameters for this install), keeps it under
 * REFERRER_URL and closes the connection. With [kind] 0 it then registers the device with the
 * backend, carrying that referrer, unless this device is already registered; other kinds only
 * record the referrer.
 */
class AppReferralCallback(
    private val application: IxveLioApplication,
    private val kind: Int,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = application.referrerClient
        var referrerUrl = ""
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                referrerUrl = client.installReferrer.installReferrer ?: ""
            } catch (e: RemoteException) {
                AppLogger.logWarning(e)
            }
            AppPrefs.putString(AppContextProvider.getContext(), "REFERRER_URL", referrerUrl)
        }
        // A missing store, an unsupported feature or a failed setup still registers the device,
        // with an empty referrer.
        try {
            client.endConnection()
        } catch (e: RuntimeException) {
            AppLogger.logWarning(e)
        }
        if (kind == 0 &&
            !AppPrefs.readBoolean(AppContextProvider.getContext(), "REGISTERED_DEVICE_TOKEN", false)
        ) {
            application.applicationScope.launch {
                application.registerDeviceTokenCoroutine(referrerUrl)
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Nothing is retried: the next start of the app opens a new connection.
    }
}
