package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * Follows whether the account's subscription is active and shows it through
 * [SetSubscriptionLambda]. Active means the stored expiry date lies after now, the rule the
 * subscription sync stores it with; an expiry equal to now counts as ended.
 */
class ObserveSubscriptionLambda(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ObserveExpiryLambda.expiryDates()
            .map { expiry -> ((expiry as? Number)?.toLong() ?: 0L) > System.currentTimeMillis() }
            .distinctUntilChanged()
            .collectLatest(SetSubscriptionLambda(viewModel, null) as suspend (Any?) -> Unit)
    }
}
