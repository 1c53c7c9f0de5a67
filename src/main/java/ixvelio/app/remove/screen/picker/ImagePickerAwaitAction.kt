package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import state.ProcessPickState

// Waits for the view model, then hands the pending pick to the activity.
class ImagePickerAwaitAction(
    private val activity: ImagePickerActivity,
    private val state: ProcessPickState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // This suspends until loading completes, so the pick is never processed against a view
        // model that is still loading.
        viewModel.awaitLoadingComplete()
        ImagePickerActivity.processPick(activity, state)
    }
}
