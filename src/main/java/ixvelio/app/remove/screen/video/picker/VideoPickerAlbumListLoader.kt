/*
 * Loads the video albums off the main thread and publishes them as the picker state, selecting the
 * first one.
 */
package ixvelio.app.remove.screen.video.picker

import app.billing.VideoBucketsLoadSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.serialization.BucketItem
import ixvelio.app.remove.screen.video.picker.loadAlbums as loadAlbumsInto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.picker.ImagePickerUiModel as StateData

suspend fun VideoPickerViewModel.loadAlbums(){
    // The bucket query runs on the IO dispatcher, so the caller may be on the main thread.
    val albums = withContext(Dispatchers.IO, VideoBucketsLoadSuspend(prefs, null) as suspend CoroutineScope.() -> List<BucketItem>)
    // An empty result leaves selectedAlbum null.
    val selectedAlbum = albums.firstOrNull()
    // The previous state is discarded; the new one holds only the album list and the selection.
    pickerState.update { _ ->
        StateData(allAlbums = albums, selectedAlbum = selectedAlbum)
    }
}

/** [loadAlbums] as a coroutine body, launched by [VideoPickerViewModel.loadAlbums]. */
class VideoPickerAlbumListLoader(private val viewModel: VideoPickerViewModel, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAlbumsInto()
}
