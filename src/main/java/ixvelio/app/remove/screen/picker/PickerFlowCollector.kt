package ixvelio.app.remove.screen.picker

import androidx.compose.ui.platform.m3_2
import kotlinx.coroutines.CoroutineScope
import app.serialization.BucketItem

class PickerFlowCollector(
    private val activity: ImagePickerActivity,
    private val state: BucketItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // This collects paging emissions for the given album id until cancelled.
        activity.getViewModel().albumPagingFlow(state.id)
            .collect(m3_2(activity, 3))
    }
}
