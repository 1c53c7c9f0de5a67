/*
 * Emits the given purchases to the repository's purchases flow, or an empty list when given null.
 */
package app.billing

import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository

internal class SubscriptionEmitCoroutine(
    private val repository: SubscriptionRepository,
    private val purchases: List<Purchase>?,
) {
    suspend fun run() {
        repository.purchasesFlow.emit(purchases ?: emptyList())
    }
}
