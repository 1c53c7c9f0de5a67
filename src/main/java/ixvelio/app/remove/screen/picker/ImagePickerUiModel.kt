package ixvelio.app.remove.screen.picker

import app.serialization.BucketItem

/**
 * What the image pickers show: every album (the last one stands for all images) and the album
 * whose images fill the grid, null until the albums are loaded.
 */
data class ImagePickerUiModel(
    @JvmField val allAlbums: List<BucketItem> = emptyList(),
    @JvmField val selectedAlbum: BucketItem? = null,
) {
    /** The albums under the name the video picker reads them by. */
    val albums: List<BucketItem>
        get() = allAlbums
}

/** The same state under the name the video picker's loader builds it by. */
typealias StateData = ImagePickerUiModel
