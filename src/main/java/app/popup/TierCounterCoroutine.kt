/*
 * Collects the tier dialog's count flow and hands each value to DiscountLabelUpdater.
 */
package app.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TierCounterCoroutine(
    private val dialog: TierSelectDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val flow = dialog.viewModel.countFlow
        @Suppress("UNCHECKED_CAST")
        val collector = DiscountLabelUpdater(dialog, null) as suspend (Any?) -> Unit
        // collectLatest cancels an unfinished update when a newer value arrives.
        flow.collectLatest(collector)
    }
}
