package ixvelio.app.remove.melvovan.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A stock photo collection: id, title and cover photo. */
@Keep
data class StockCollectionItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("total_photos")
    val totalPhotos: Int? = null,
    @SerializedName("cover_photo")
    val coverPhoto: StockPhotoItem? = null,
) {
    val previewUrl: String?
        get() = coverPhoto?.previewUrl

    /** The cover at the size inserted into the editor. */
    val url: String?
        get() = coverPhoto?.url
}
