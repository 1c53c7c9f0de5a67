/*
 * Delegates subscription loading to SubscriptionRepository.load and returns once it completes.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionLoader(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.load()
    }
}
