/*
 * Queries Play Billing "inapp" product details for every configured plan marked isInApp, using an
 * empty id where productId is null.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun loadInAppProducts(
    repository: SubscriptionRepository,
): ProductDetailsResult? {

    val planConfig = repository.appConfig.getPlanConfig()

    val inAppPlans = planConfig
        .orEmpty()
        .filter { it.isInApp }
        .map { it.productId.orEmpty() }

    return repository.queryProducts("inapp", inAppPlans)
}
