/*
 * Calls SubscriptionRepository.sync and discards its Boolean result, with no exception handling
 * here.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionSyncFn(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.sync()
    }
}
