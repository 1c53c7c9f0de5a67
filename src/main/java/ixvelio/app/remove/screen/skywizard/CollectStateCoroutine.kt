/*
 * Hands each latest UI state to SkyWizardStateUpdater, and collectLatest cancels a running update
 * as soon as a newer state is emitted.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

internal class CollectStateCoroutine(
    private val activity: SkyWizardActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.uiState.collectLatest(SkyWizardStateUpdater(activity, null) as suspend (SkyWizardUiModel) -> Unit)
    }
}
