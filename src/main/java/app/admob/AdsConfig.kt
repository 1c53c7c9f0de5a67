package app.admob

import android.content.Context
import android.preference.PreferenceManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's ad consent state, on the User Messaging Platform's consent information and the IAB TCF
 * values the consent SDK writes to the default preferences.
 */
class AdsConfig(val context: Context) {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Ads may be requested once the consent SDK says so (consent obtained or not required). */
    fun isAdsAllowed(): Boolean = consentInformation.canRequestAds()

    /**
     * Whether the user consented to purpose 1 (storing and reading information on the device): the
     * first character of IABTCF_PurposeConsents is '1'. No stored consent string means no consent.
     */
    fun isConsentGiven(): Boolean {
        val purposeConsents = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("IABTCF_PurposeConsents", "")
            .orEmpty()
        return purposeConsents.firstOrNull() == '1'
    }
}
