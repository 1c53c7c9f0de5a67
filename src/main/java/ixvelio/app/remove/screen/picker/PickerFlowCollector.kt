/*
 * Collects the view model's paging flow for the given bucket's id and submits each emitted
 * PagingData to the activity's imagePickerController.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import app.serialization.BucketItem

class PickerFlowCollector(
    private val activity: ImagePickerActivity,
    private val state: BucketItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.getViewModel().albumPagingFlow(state.id)
            .collect { activity.imagePickerController.submitData(it) }
    }
}
