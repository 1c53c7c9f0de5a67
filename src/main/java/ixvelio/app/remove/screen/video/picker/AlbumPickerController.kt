/*
 * Turns the album list into one clickable row per album. A click closes the album panel and writes
 * that album into the picker's UI state as the selected one.
 */
package ixvelio.app.remove.screen.video.picker

import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.flow.update
import app.serialization.BucketItem
import app.epoxy.models.AlbumEpoxyModel
import kotlin.properties.Delegates

class AlbumPickerController : EpoxyController() {

    /**
     * Each assignment schedules a rebuild, even when the list is equal to the old one.
     */
    var albums: List<BucketItem> by Delegates.observable(listOf()) { _, _, _ -> requestModelBuild() }

    var listener: PickerListener? = null

    override fun buildModels() {
        albums.forEach { album ->
            AlbumEpoxyModel()
                .id(album.id)
                .album(album)
                .clickListener { model, _, _, _ ->
                    listener?.let {
                        val selectedAlbum = model.album()
                        val activity = it as VideoPickerActivity
                        activity.toggleAlbumPanel(false)
                        activity.viewModel.uiState.update { current ->
                            current.copy(selectedAlbum = selectedAlbum)
                        }
                    }
                }
                .addTo(this)
        }
    }
}
