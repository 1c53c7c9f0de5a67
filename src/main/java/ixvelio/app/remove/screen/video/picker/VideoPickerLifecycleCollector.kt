package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import app.serialization.BucketItem
import com.facebook.appevents.h_2

suspend fun VideoPickerActivity.collectOnLifecycle(album: BucketItem){
    // Hands the album load to h_2.M together with the STARTED lifecycle state.
    h_2.M(this, Lifecycle.State.STARTED, VideoLoadLauncher(this, album, null))
}
