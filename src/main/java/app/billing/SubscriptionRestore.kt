/*
 * Delegates restoring purchases to SubscriptionRepository.restore, suspending until that call
 * finishes.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionRestore(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.restore()
    }
}
