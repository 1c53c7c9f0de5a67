/*
 * Acknowledges a Play Billing purchase by its token through the repository's billing client and
 * reports whether the acknowledgement succeeded.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.remove.repository.SubscriptionRepository

class PurchaseTokenVerifier(
    private val purchaseToken: String?,
    private val repository: SubscriptionRepository,
) {
    suspend fun verify(): Boolean {
        // Throws IllegalArgumentException when no token was supplied, before any billing call is
        // made.
        val token = requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()

        // Without a billing client there is nothing to acknowledge
        val result = repository.billingClient?.acknowledgePurchase(params)
        // Response code 0 is BillingResponseCode.OK; a missing client gives a null result and so
        // false.
        return result?.responseCode == 0
    }
}
