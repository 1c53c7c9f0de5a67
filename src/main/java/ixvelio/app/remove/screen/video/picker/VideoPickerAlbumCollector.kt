/*
 * Pages the videos of one album and feeds them to the activity's controller. The pager is created
 * per call, and collection runs until the calling coroutine is cancelled.
 */
package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.serialization.BucketItem
import androidx.paging.PagingConfig

suspend fun VideoPickerActivity.collectAlbum(album: BucketItem){
    val viewModel = getViewModel()
    // Pages hold 30 items; every new paging source reads the same prefs and album.
    val flow = Pager(
        PagingConfig(pageSize = 30),
        pagingSourceFactory = { VideoPagingSource(viewModel.prefs, album) }
    ).flow
    // Cached in the view model's scope; collectLatest cancels an unfinished submitData when newer
    // paging data arrives.
    flow.cachedIn(viewModel.viewModelScope).collectLatest { controller.submitData(it) }
}

/** [collectAlbum] as a coroutine body, launched by VideoLoadLauncher. */
class VideoPickerAlbumCollector(
    private val activity: VideoPickerActivity,
    private val album: BucketItem,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectAlbum(album)
}
