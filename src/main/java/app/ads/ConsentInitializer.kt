/*
 * Passes the GDPR consent state to several mediation SDKs, then initializes Mobile Ads and
 * suspends until its listener resumes. The consent step runs only when the remote GDPR flag is
 * set. It reads IAB TCF keys from the default shared preferences. Any throwable in that step is
 * logged and the remaining SDKs are skipped, but Mobile Ads initialization still runs. AdsManager
 * bounds the whole call with its 30-second timeout.
 */
package app.ads

import android.preference.PreferenceManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.inmobi.ConsentCache
import logging.AppLogger
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject

class ConsentInitializer(
    private val adsManager: AdsManager,
) {

    suspend fun initialize() {
        val context = adsManager.context
        val consent = adsManager.consent

        try {
            if (Firebase.remoteConfig.getBoolean("IS_GDPR_ENABLED")) {
                val sharePrefs = PreferenceManager.getDefaultSharedPreferences(consent.context)
                // Only a stored value of 1 counts as GDPR applying; a missing key defaults to 0,
                // which means false.
                val gdpr = sharePrefs.getInt("IABTCF_gdprApplies", 0) == 1
                // When GDPR does not apply, consent counts as given. When it applies, the consent
                // object decides: gdpr false gives true, and gdpr true with no consent gives
                // false.
                val consentGiven = gdpr.takeIf { it }?.run {
                    consent.isConsentGiven()
                } ?: true
                // MBridge takes the result as an int, 1 for consent and 0 for none.
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, if (consentGiven) 1 else 0)

                var appOptions = AdColonyMediationAdapter.getAppOptions()
                appOptions.setPrivacyFrameworkRequired("GDPR", gdpr)
                appOptions.setPrivacyConsentString(
                    "GDPR",
                    if (consentGiven) "1" else "0"
                )

                // The CMP SDK version is passed as text, for example "2", or "0" when the key is
                // absent.
                VunglePrivacySettings.setGDPRStatus(
                    consentGiven, sharePrefs.getInt("IABTCF_CmpSdkVersion", 0).toString()
                )

                try {
                    val obj = JSONObject()
                    obj.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdpr)
                    obj.put("gdpr", if (consentGiven) "1" else "0")
                    // The live SDK is updated only once it is initialized, but the object is
                    // cached either way, unless building it throws.
                    if (InMobiSdk.isSDKInitialized()) {
                        InMobiSdk.updateGDPRConsent(obj)
                    }
                    ConsentCache.json = obj
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val metaData = MetaData(context)
                metaData.set("gdpr.consent", consentGiven)
                metaData.commit()
            }
        } catch (e: Throwable) {
            AppLogger.error(e)
        }

        // The continuation goes to AdsInitListener, which ends this call by resuming it; a slow
        // start is cut off by the caller's timeout.
        suspendCancellableCoroutine<Unit> { cont ->
            MobileAds.initialize(context, AdsInitListener(cont))
        }
    }
}
