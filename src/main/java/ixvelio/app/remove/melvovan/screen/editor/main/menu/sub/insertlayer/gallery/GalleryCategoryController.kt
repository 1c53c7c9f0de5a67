package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import app.serialization.BucketItem
import kotlinx.coroutines.flow.update

class GalleryCategoryController(private val listener: GalleryCategoryListener) : EpoxyController() {

    var albums: List<BucketItem> by CategoryChangeObserver(emptyList(), this, 0)

    var selectedItem: BucketItem? by CategoryChangeObserver(null, this, 1)

    override fun buildModels() {
        albums.forEach { album ->
            add(
                GalleryCategoryItemModel().apply {
                    id(album.id)
                    // A null album title throws while models are built.
                    title(album.name ?: throw IllegalArgumentException("title cannot be null"))
                    // Selection is compared by equality, not identity.
                    itemSelected(selectedItem == album)
                    // The cast assumes the listener is a GalleryFragment; any other listener
                    // throws ClassCastException on click.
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
