/*
 * Verifies the token of each unacknowledged purchase off the main thread, starts a subscription
 * sync for each one that passes, and refreshes the subscription once if any passed. It then clears
 * the repository's acknowledging flag and emits the full list.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.repository.SubscriptionRepository

internal class AcknowledgePurchasesCoroutine(
    private val repository: SubscriptionRepository,
    private val verified: List<Purchase>,
) {
    suspend fun run() {
        // Retries until the flag is swapped atomically, so it ends up true only when some purchase
        // still needs acknowledging.
        do {
            val expected = repository.isAcknowledging.value
        } while (!repository.isAcknowledging.compareAndSet(
                expected,
                verified.any { !it.isAcknowledged }))
        val unacknowledged = verified.filter { !it.isAcknowledged }
        var emitObject = false
        for (purchase in unacknowledged) {
            val token = purchase.purchaseToken
            val emitThing = withContext(Dispatchers.IO) {
                PurchaseTokenVerifier(token, repository).verify()
            }
            if (emitThing) {
                emitObject = true
                val productId = purchase.products.lastOrNull().orEmpty()
                // Launched in the repository's scope without waiting, so the loop moves on before
                // the sync ends.
                repository.scope.launch(Dispatchers.IO) {
                    repository.syncSubscription(productId)
                }
            }
        }
        if (emitObject) repository.refreshSubscription()
        repository.isAcknowledging.value = false
        repository.purchasesFlow.emit(verified)
    }
}
