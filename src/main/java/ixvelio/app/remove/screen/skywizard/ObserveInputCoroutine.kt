package ixvelio.app.remove.screen.skywizard

import app.flows.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveInputCoroutine(
    private val viewModel: SkyWizardViewModel,
) {
    suspend operator fun invoke() {
        // Equal consecutive values are dropped, and a newer value cancels an unfinished update.
        MappedFlow(viewModel.saveCount, 21)
            .distinctUntilChanged()
            .collectLatest(SkyWizardSaveCountUpdater(viewModel))
    }
}
