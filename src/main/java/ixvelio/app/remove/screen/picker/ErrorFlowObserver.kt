/*
 * Collects the view model's albums state, passing each value to an AlbumsLoadedContinuation built
 * for the activity.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ErrorFlowObserver(
    private val activity: ImagePickerActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running when a newer state arrives.
        activity.getViewModel().getAlbumsState()
            .collectLatest(AlbumsLoadedContinuation(activity, null))
    }
}
