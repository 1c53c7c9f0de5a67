package ixvelio.app.remove.screen.picker

import app.serialization.BucketItem
import kotlinx.coroutines.CoroutineScope

/** Feeds the simple picker's grid with the pages of one album until cancelled. */
class CollectPickupStateJob(
    private val activity: SimpleImagePickerActivity,
    private val album: BucketItem,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().albumPagingFlow(album.id).collect {
            activity.imagePickerController.submitData(it)
        }
    }
}
