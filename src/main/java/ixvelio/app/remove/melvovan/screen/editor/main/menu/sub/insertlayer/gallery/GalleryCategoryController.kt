/*
 * Shows the device's albums as a selectable list. Its Epoxy models are rebuilt whenever albums or
 * selectedItem changes through their observable delegates. A tap selects the album locally and
 * writes it into the fragment view model's uiState as selectedAlbum.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import app.serialization.BucketItem
import kotlinx.coroutines.flow.update
import kotlin.properties.Delegates

class GalleryCategoryController(private val listener: GalleryCategoryListener) : EpoxyController() {

    var albums: List<BucketItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedItem: BucketItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    /** Shows state's albums with its open one selected. */
    fun setData(state: GalleryUiState) {
        albums = state.albums
        selectedItem = state.selectedAlbum
    }

    override fun buildModels() {
        albums.forEach { album ->
            add(
                GalleryCategoryItemModel().apply {
                    id(album.id)
                    // An album without a name aborts the build with an exception.
                    title(album.name ?: throw IllegalArgumentException("title cannot be null"))
                    itemSelected(selectedItem == album)
                    clickListener { _, _, _, _ ->
                        selectedItem = album
                        (listener as GalleryFragment).viewModel.uiState.update {
                            it.copy(selectedAlbum = album)
                        }
                    }
                }
            )
        }
    }
}
