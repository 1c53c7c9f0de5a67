package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import app.serialization.BucketItem
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun VideoPickerActivity.collectOnLifecycle(album: BucketItem){
    // Hands the album load to repeatOnLifecycle together with the STARTED lifecycle state.
    repeatOnLifecycle(Lifecycle.State.STARTED, VideoLoadLauncher(this, album, null) as suspend CoroutineScope.() -> Unit)
}

/** [collectOnLifecycle] as a coroutine body, launched by AlbumSelectionCollector for the selected album. */
class VideoPickerLifecycleCollector(
    private val activity: VideoPickerActivity,
    private val album: BucketItem,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectOnLifecycle(album)
}
