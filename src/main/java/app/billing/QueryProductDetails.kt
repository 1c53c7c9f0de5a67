/*
 * Queries product details through the repository's billing client and returns null without
 * querying when no client is set.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import ixvelio.app.remove.repository.SubscriptionRepository

private suspend fun SubscriptionRepository.queryProductDetails(
    params: QueryProductDetailsParams
): ProductDetailsResult? {

    val billingClient = billingClient ?: return null

    return billingClient.queryProductDetails(params)
}
