package app.account

import app.context.AppContextProvider
import app.lifecycle.SettingsFlowMapper
import app.media.getDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

/**
 * Follows the stored expiry date of the account's subscription (epoch milliseconds, 0 when there
 * is none) and shows each new value through [FormatExpiredDateLambda].
 */
class ObserveExpiryLambda(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        expiryDates().distinctUntilChanged()
            .collectLatest(FormatExpiredDateLambda(viewModel, null) as suspend (Any?) -> Unit)
    }

    companion object {
        /** The stored subscription expiry date, read from the preferences as it changes. */
        @JvmStatic
        fun expiryDates(): Flow<Any?> = flow {
            getDataStore2(AppContextProvider.context()).data.collect(SettingsFlowMapper(this, 0))
        }
    }
}
