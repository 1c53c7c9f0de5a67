package ixvelio.app.remove.screen.picker

import app.serialization.BucketItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts feeding the picker's grid with one album's pages and keeps the job so that it can be cancelled. */
class LaunchAlbumLoadContinuation(
    private val activity: ImagePickerActivity,
    private val album: BucketItem,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadJob = scope.launch(block = PickerFlowCollector(activity, album))
    }
}
