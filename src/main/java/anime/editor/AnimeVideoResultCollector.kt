package anime.editor

import android.net.Uri
import androidx.media3.common.MediaItem
import java.io.File
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops the handling of a state once a newer one arrives. States without a video
 * path are skipped.
 */
suspend fun AnimeVideoResultCollector(fragment: AnimeVideoResultFragment) {
    fragment.viewModel.state.collectLatest { uiModel ->
        val videoPath = uiModel.videoPath ?: return@collectLatest
        // Only the first emission with a video sets the player's media item
        fragment.player?.takeIf { it.mediaItemCount == 0 }?.run {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(videoPath))))
            prepare()
        }
    }
}
