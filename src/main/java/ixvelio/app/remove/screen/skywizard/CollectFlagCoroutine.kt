/*
 * Hands each latest processing flag to SkyWizardLoadingUpdater, and collectLatest cancels an
 * unfinished update when a newer value arrives.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

internal class CollectFlagCoroutine(
    private val activity: SkyWizardActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.processing.collectLatest(SkyWizardLoadingUpdater(activity, null) as suspend (Boolean) -> Unit)
    }
}
