/*
 * Feeds paged media items into an Epoxy image grid and turns taps into picks. On each build,
 * addModels puts one extra cell first: a full-row empty cell when there are no items, otherwise a
 * camera cell, and both open the camera. setData opens an album only when the state names one that
 * differs from the last one opened. A tap on a loaded image hands its uri to the fragment.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.os.Bundle
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import app.serialization.MediaItem
import app.ui.epoxy.CameraModel
import app.ui.epoxy.EmptyImageModel
import app.ui.epoxy.LoadingModel
import app.ui.epoxy.SnapImageModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

class GalleryImagePickerController(private val listener: GalleryImagePickerListener) :
    PagingDataEpoxyController<MediaItem>() {

    override fun addModels(models: List<EpoxyModel<*>>) {
        // This list is built fresh each time so the leading cell always comes before the page
        // models; for example, two loaded items give camera, item, item.
        val stateModels = mutableListOf<EpoxyModel<*>>()
        if (models.isEmpty()) {
            stateModels.add(
                EmptyImageModel().apply {
                    id("EmptyImageEpoxyModel")
                    // The empty cell takes FULL_ROW_SPAN_COUNT spans, so it fills a row alone.
                    spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    clickListener = android.view.View.OnClickListener {
                        (listener as GalleryFragment).openCamera()
                    }
                }
            )
        } else {
            stateModels.add(
                CameraModel().apply {
                    id("CameraModelView")
                    clickListener = android.view.View.OnClickListener {
                        (listener as GalleryFragment).openCamera()
                    }
                }
            )
        }
        stateModels.addAll(models)
        super.addModels(stateModels.toList())
    }

    /**
     * Holds the last album passed to showAlbum, so repeated states with the same selection do not
     * reopen it.
     */
    private var shownAlbum: app.serialization.BucketItem? = null

    /** Opens state's selected album in the grid, when it is another one than shown. */
    fun setData(state: GalleryUiState) {
        val album = state.selectedAlbum ?: return
        if (album == shownAlbum) return
        shownAlbum = album
        (listener as? GalleryFragment)?.showAlbum(album)
    }

    override suspend fun submitData(pagingData: PagingData<MediaItem>) {
        super.submitData(pagingData)
    }

    override fun buildItemModel(currentPosition: Int, item: MediaItem?): EpoxyModel<*> {
        // A null item is a placeholder for a position the paging data has not loaded yet, and it
        // is shown as a loading cell.
        return if (item != null) {
            SnapImageModel().apply {
                imageUri = item.uri
                id(item.id)
                // goToEdit is false, and the analytics event is logged with an empty bundle after
                // the pick.
                clickListener = android.view.View.OnClickListener {
                    (listener as GalleryFragment).pickImage(
                        uri = item.uri,
                        goToEdit = false
                    )
                    val bundle = Bundle()
                    Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", bundle)
                }
            }
        } else {
            LoadingModel()
                .id("LoadingEpoxyModel")
        }
    }

    companion object {
        private const val FULL_ROW_SPAN_COUNT = 3
    }
}
