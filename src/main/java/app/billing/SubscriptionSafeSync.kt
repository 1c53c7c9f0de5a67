/*
 * Syncs subscriptions without letting failures escape. onSyncSucceeded runs only when sync returns
 * true, and an exception from either call is logged, not rethrown.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import ixvelio.app.remove.repository.SubscriptionRepository

class SubscriptionSafeSync(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            if (repository.sync()) {
                repository.onSyncSucceeded()
            }
        }.onFailure {
            AppLogger.error(it)
        }
    }
}
