/*
 * Reads the subscription repository's plans once and writes the chosen plan and option into the
 * view model's UI state. It acts as a suspending function of a coroutine scope; invoke just
 * forwards to load, and the scope is not used.
 */
package app.passport.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.serialization.BillingPlan
import ixvelio.app.remove.repository.SubscriptionRepository

// ---------------------------------------------------------------------------
// Loads the user's pro/billing state and updates [NorviTraViewModel].
// ---------------------------------------------------------------------------
class ProStatusLoader(
    private val repository: SubscriptionRepository,
    private val viewModel: NorviTraViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(repository: SubscriptionRepository, viewModel: NorviTraViewModel, completion: Continuation<*>?) : this(repository, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // first() suspends until the plans flow emits, then uses only that first value; a null
        // list is allowed.
        val plans: List<BillingPlan>? = repository.plans.first()
        // Prefers the first plan whose premium plan is marked to show at save options, and
        // otherwise takes the first plan. A null or empty list gives null, which selects FREE.
        val bestPlan = plans?.firstOrNull {
            it.premiumPlan?.shouldShowAtSaveOptions == true
        } ?: plans?.firstOrNull()

        // update applies the copy to the current state atomically, leaving the other fields
        // unchanged.
        viewModel.uiState.update {
            it.copy(
                selectedOption = if (bestPlan != null) PlanOption.PRO else PlanOption.FREE,
                billingPlan = bestPlan
            )
        }
    }
}
