package ixvelio.app.remove.screen.video.picker

import app.billing.VideoBucketsLoadSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.picker.StateData

suspend fun VideoPickerViewModel.loadAlbums(){
    // Bucket loading runs on the IO dispatcher, keeping the query off the caller's thread.
    val albums = withContext(Dispatchers.IO, VideoBucketsLoadSuspend(prefs, null))
    val selectedAlbum = albums.firstOrNull()
    // Replaces the whole state, so any field not passed here falls back to its StateData default.
    pickerState.update { _ ->
        StateData(allAlbums = albums, selectedAlbum = selectedAlbum)
    }
}
