package ixvelio.app.remove.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows one picker state: the album list, the selected album in the grid and its name as title;
 * the grid then follows the newly selected album (the previous album's job is cancelled).
 */
class AlbumsLoadedContinuation(
    private val activity: ImagePickerActivity,
    continuation: Any?,
) : suspend (ImagePickerUiModel) -> Unit {
    override suspend fun invoke(state: ImagePickerUiModel) {
        activity.albumPickerController.albums = state.allAlbums
        val album = state.selectedAlbum
        activity.imagePickerController.album = album
        activity.binding?.titleText?.text = album?.name.orEmpty()
        if (album != null) {
            activity.loadJob?.cancel()
            activity.lifecycleScope.launch(block = StartedObserver(activity, album))
        }
    }
}
