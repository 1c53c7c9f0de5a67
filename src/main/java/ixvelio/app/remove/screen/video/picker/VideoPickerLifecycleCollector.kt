package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import app.serialization.BucketItem
import androidx.lifecycle.repeatOnLifecycle

suspend fun VideoPickerActivity.collectOnLifecycle(album: BucketItem){
    // Hands the album load to repeatOnLifecycle together with the STARTED lifecycle state.
    repeatOnLifecycle(Lifecycle.State.STARTED, VideoLoadLauncher(this, album, null))
}
