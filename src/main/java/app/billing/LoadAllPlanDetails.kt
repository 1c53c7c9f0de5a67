/*
 * Loads subscription and in-app product details in parallel, then pairs each product with its
 * matching plan config entry.
 */
package app.billing

import app.serialization.BillingPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun CoroutineScope.loadAllPlanDetails(
    repository: SubscriptionRepository
): List<BillingPlan> {

    val subs = async { loadSubscriptionProducts(repository) }
    val iap = async { loadInAppProducts(repository) }

    // Null query results are dropped and each result is sorted on its own, so subscriptions come
    // before in-app products; a product with no matching productId gets a null config.
    return listOf(subs, iap).awaitAll()
        .filterNotNull()
        .flatMap { query ->

            val planConfig = AppConfig.getPlanConfig().orEmpty()

            query.productDetailsList
                .orEmpty()
                .sortedWith(PlanComparator(planConfig, 0))
        }
        .map { details ->

            val planConfig = repository.appConfig.getPlanConfig()

            BillingPlan(
                planConfig?.find { it.productId == details.productId },
                details
            )
        }
}
