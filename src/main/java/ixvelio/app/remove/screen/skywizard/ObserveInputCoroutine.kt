/*
 * Watches saveCount and forwards each distinct value to SkyWizardSaveCountUpdater. The values are
 * cast to nullable Int, and distinctUntilChanged drops repeated consecutive counts, so the updater
 * runs only on a change. collectLatest cancels an update that is still running when a new count
 * arrives.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveInputCoroutine(
    private val viewModel: SkyWizardViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the view model launches: the continuation argument is not used. */
    constructor(viewModel: SkyWizardViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.saveCount.map { it as Int? }
            .distinctUntilChanged()
            .collectLatest(SkyWizardSaveCountUpdater(viewModel, null) as suspend (Int?) -> Unit)
    }
}
