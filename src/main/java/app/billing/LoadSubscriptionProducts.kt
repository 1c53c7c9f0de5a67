/*
 * Queries Play Billing "subs" product details for every configured plan marked isSubscription; a
 * null plan config queries an empty id list.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun loadSubscriptionProducts(
    repository: SubscriptionRepository,
): ProductDetailsResult? {

    val planConfig = repository.appConfig.getPlanConfig()

    val subscriptionPlans = planConfig
        .orEmpty()
        .filter { it.isSubscription }
        .map { it.productId.orEmpty() }

    return repository.queryProducts("subs", subscriptionPlans)
}
