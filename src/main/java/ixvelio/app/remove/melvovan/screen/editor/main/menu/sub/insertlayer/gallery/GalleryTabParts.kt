package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.billing.ImageBucketsLoadSuspend
import app.billing.ImageMediaStore
import app.serialization.BucketItem
import app.serialization.MediaItem
import ixvelio.app.remove.screen.picker.ImagePagingSource
import ixvelio.app.remove.screen.picker.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the gallery tab shows: the device's albums (the last stands for all) and the open one. */
data class GalleryUiState(
    val albums: List<BucketItem> = emptyList(),
    val selectedAlbum: BucketItem? = null,
)

/** The gallery tab as its image grid calls it. */
interface GalleryImagePickerListener {
    /** A picture of the grid was tapped; goToEdit asks to crop it first. */
    fun pickImage(uri: Uri, goToEdit: Boolean) = onImagePicked(uri, goToEdit)

    fun onImagePicked(image: Uri, crop: Boolean)

    fun openCamera()
}

/** The gallery tab as its album strip calls it. */
interface GalleryCategoryListener

/** The device's image albums, one per bucket, then the one holding every image. */
@Suppress("UNCHECKED_CAST")
suspend fun ImageMediaStore.getAlbums(): List<BucketItem> =
    withContext(Dispatchers.IO, ImageBucketsLoadSuspend(this, null) as suspend CoroutineScope.() -> Any?) as List<BucketItem>

/** The pictures of album, newest first, page by page. */
fun GalleryViewModel.imagesOf(album: BucketItem): Flow<PagingData<MediaItem>> =
    Pager(PagingConfig(pageSize = 60)) { ImagePagingSource(context, album.id) }
        .flow
        .cachedIn(viewModelScope)

/** Loads the albums and opens the first (the newest bucket). */
fun GalleryViewModel.fetchAlbumsAndLoadLatest() {
    viewModelScope.launch {
        val albums = galleryRepository.getAlbums()
        uiState.update { GalleryUiState(albums, albums.firstOrNull()) }
    }
}

/** Whether the app may read the pictures (all of them, or the ones the user chose). */
fun PermissionHelper.hasAllPermissions(): Boolean = hasImageAccess()

/** The app's page in the system settings, where a refused permission can be granted. */
fun PermissionHelper.openAppSettings() {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}

/** Whether the pictures may be read, checked again every half second while collected. */
val PermissionHelper.permissionGranted: Flow<Boolean>
    get() = flow {
        while (true) {
            emit(hasImageAccess())
            delay(500)
        }
    }.distinctUntilChanged()
