package app.admob

import logging.AppLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A failed consent update is logged; the waiting caller resumes with the consent state stored from
 * earlier sessions.
 */
class ConsentInfoFailureListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val consent: AdsConfig,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AppLogger.error(Throwable("Consent info update failed: ${formError.errorCode} ${formError.message}"))
        if (continuation.isActive) {
            continuation.resume(consent.isAdsAllowed())
        }
    }
}
