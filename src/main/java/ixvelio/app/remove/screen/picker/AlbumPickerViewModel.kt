package ixvelio.app.remove.screen.picker

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.billing.ImageMediaStore
import app.editor3.BaseViewModel
import app.serialization.MediaItem
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import state.ProcessImageDone
import state.ProcessPickFailed
import state.ProcessingPickImage
import java.io.File

/**
 * State of the image pickers: the device's albums (from MediaStore), the pages of the selected
 * album, the camera's temp file, and the preparation of a picked image for the screen that comes
 * next.
 */
class AlbumPickerViewModel(
    @JvmField val navigator: ImageMediaStore,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val fileManager: BitmapSaver,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(fileManager, subscriptionRepository, context, apiService) {

    /** The albums and the selected one. */
    @JvmField val albumsState = MutableStateFlow(ImagePickerUiModel())

    /** Becomes true once the first album load has finished; picks wait for it. */
    @JvmField val loadingState = MutableStateFlow(false)

    /** The file the camera writes its picture into, set before the camera starts. */
    @JvmField var cameraFile: File? = null

    /** The image picked last. */
    @JvmField var selectedUri: Uri? = null

    /** A pick that waits for the premium screen's answer before it goes on. */
    @JvmField var pendingUri: Uri? = null

    fun getNavigator(): ImageMediaStore = navigator

    fun getAlbumsState(): MutableStateFlow<ImagePickerUiModel> = albumsState

    /** Reloads the albums; the first one (the newest bucket) becomes the selection. */
    fun loadAlbums() {
        viewModelScope.launch {
            try {
                SelectedImagesUpdater(this@AlbumPickerViewModel).invoke(this)
            } catch (e: Exception) {
                AppLogger.logError(e)
            } finally {
                loadingState.value = true
            }
        }
    }

    /** The pages of the album with this id, newest image first. */
    fun albumPagingFlow(albumId: String): Flow<PagingData<MediaItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ImagePagingSource(context, albumId) }
            .flow
            .cachedIn(viewModelScope)

    /** Suspends until the first album load has finished. */
    suspend fun awaitLoadingComplete() {
        loadingState.first { it }
    }

    /**
     * Copies the picked image into the app's storage and reports it as ProcessImageDone with the
     * service it was picked for; a failure reports ProcessPickFailed.
     */
    fun processImage(uri: Uri, service: String) {
        selectedUri = uri
        viewModelScope.launch {
            stateChannel.send(ProcessingPickImage.INSTANCE)
            val prepared = withContext(Dispatchers.IO) {
                val file = fileManager.newTempFile()
                if (BitmapSaver.saveUriToFile(uri, Int.MAX_VALUE, file, Bitmap.CompressFormat.JPEG, false)) {
                    Uri.fromFile(file)
                } else {
                    null
                }
            }
            if (prepared != null) {
                currentImage = prepared
                stateChannel.send(ProcessImageDone(prepared, service))
            } else {
                stateChannel.send(ProcessPickFailed.INSTANCE)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 60
    }
}
