package app.admob

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * After a consent update, shows the consent form if one is required, then resumes the waiting
 * caller with whether ads may be requested. A caller already resumed (ads were allowed before the
 * update) is left alone.
 */
class ConsentInfoSuccessListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val consent: AdsConfig,
    private val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { _ ->
            if (continuation.isActive) {
                continuation.resume(consent.isAdsAllowed())
            }
        }
    }
}
