package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.paging.PagingData

// Clears the image grid by submitting empty paging data.
internal suspend fun GalleryFragment.submitPagingData() {
    // submitData suspends, so this must run inside a coroutine.
    imagePickerController.value.submitData(PagingData.empty())
}
