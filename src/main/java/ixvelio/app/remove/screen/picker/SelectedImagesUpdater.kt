/*
 * Loads the image buckets through ImageBucketsLoadSuspend on the IO dispatcher, then publishes
 * them with a selected bucket as a new ImagePickerUiModel in the view model's albums state.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.billing.ImageBucketsLoadSuspend
import app.serialization.BucketItem

class SelectedImagesUpdater(
    private val viewModel: AlbumPickerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Buckets are loaded off the main thread; the first one becomes the selection.
        val buckets = withContext(Dispatchers.IO,
            ImageBucketsLoadSuspend(viewModel.getNavigator(), null) as suspend CoroutineScope.() -> Any?) as List<BucketItem>
        // An empty bucket list leaves no selection, because firstOrNull gives null.
        val first = buckets.firstOrNull()
        // The previous state is ignored and replaced whole.
        viewModel.getAlbumsState().update {
            ImagePickerUiModel(buckets, first)
        }
    }
}
