package ixvelio.app.remove.melvovan.data.editor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A category of the layer editor's graphics or background collections: its id (the folder its
 * items live in), display name, and a cover picture (a path on the magiccut host, or a full url)
 * with the cover's size in pixels.
 */
@Keep
data class ImageGraphicCategory(
    @SerializedName("id")
    override val id: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
) : xt.PickerCategory {
    val title: String?
        get() = name

    /** The cover, sized for the category strip. */
    val thumbnailPath: String?
        get() = MagicCutUrls.sized(THUMBNAIL_SIZE, scaledHeight(THUMBNAIL_SIZE), thumbnail)

    /** The cover at its full size. */
    val lastPath: String?
        get() = MagicCutUrls.sized(width, height, thumbnail)

    private fun scaledHeight(w: Int): Int = if (width > 0 && height > 0) w * height / width else w

    companion object {
        const val THUMBNAIL_SIZE = 300
    }
}
