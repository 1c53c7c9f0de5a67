package ixvelio.app.remove.screen.picker

import android.view.View
import app.serialization.BucketItem
import app.ui.epoxy.AlbumModel
import com.airbnb.epoxy.EpoxyController

/** The album list of the image pickers; a tap on an album goes to the listener. */
class AlbumPickerController : EpoxyController() {

    var albums: List<BucketItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    @JvmField
    var listener: AlbumListener? = null

    fun setListener(listener: AlbumListener?) {
        this.listener = listener
    }

    /** Shows the albums of the picker state. */
    fun setData(state: ImagePickerUiModel) {
        albums = state.allAlbums
    }

    override fun buildModels() {
        albums.forEach { album ->
            AlbumModel().apply {
                id(album.id)
                this.album = album
                this.listener = View.OnClickListener { this@AlbumPickerController.listener?.onAlbumSelected(album) }
            }.addTo(this)
        }
    }
}
