package ixvelio.app.remove.melvovan.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.melvovan.data.template.JsonParcelCreator
import ixvelio.app.remove.melvovan.data.template.JsonParcelable

/**
 * A stock photo of the layer editor's stock tab: id, size in pixels, the urls of its sizes and its
 * author. Passed back to the editor as a Parcelable.
 */
@Keep
data class StockPhotoItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("description")
    val title: String? = null,
    @SerializedName("urls")
    val urls: PhotoUrls? = null,
    @SerializedName("user")
    val user: User? = null,
) : JsonParcelable() {
    /** The size shown in the picker grid. */
    val previewUrl: String?
        get() = urls?.small ?: urls?.thumb ?: urls?.regular

    /** The size inserted into the editor. */
    val url: String?
        get() = urls?.regular ?: urls?.full ?: urls?.raw ?: previewUrl

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(StockPhotoItem::class.java)
    }
}
