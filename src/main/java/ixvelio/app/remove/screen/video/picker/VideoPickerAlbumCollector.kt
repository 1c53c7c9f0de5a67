package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.compose.ui.platform.m3_2
import app.serialization.BucketItem
import editor.ColorSelectionAction
import androidx.paging.PagingConfig

suspend fun VideoPickerActivity.collectAlbum(album: BucketItem){
    val viewModel = getViewModel()
    val flow = Pager(
        PagingConfig(pageSize = 30),
        pagingSourceFactory = ColorSelectionAction(5, viewModel, album.name)
    ).flow
    // Suspends the caller until the combined flow completes or the calling coroutine is cancelled.
    flow.cachedIn(viewModel.viewModelScope).collect(m3_2(this, 9))
}
