package ixvelio.app.remove.screen.video.picker

import androidx.appcompat.app.s0_2
import androidx.compose.ui.platform.m3_2
import app.serialization.BucketItem
import com.bumptech.glide.f_2
import com.facebook.appevents.k_2
import editor.ColorSelectionAction
import app.refresh.d3_2

suspend fun VideoPickerActivity.collectAlbum(album: BucketItem){
    val viewModel = getViewModel()
    val flow = s0_2(
        d3_2(),
        ColorSelectionAction(5, viewModel, album.name)
    ).b
    // Suspends the caller until the combined flow completes or the calling coroutine is cancelled.
    f_2.o(flow, k_2.x(viewModel)).a.collect(m3_2(this, 9))
}
