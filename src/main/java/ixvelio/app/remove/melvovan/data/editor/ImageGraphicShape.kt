package ixvelio.app.remove.melvovan.data.editor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.melvovan.data.template.JsonParcelCreator
import ixvelio.app.remove.melvovan.data.template.JsonParcelable

/**
 * One graphic (sticker, shape) or collection background the layer editor can insert: its picture
 * (a path on the magiccut host, or a full url), size in pixels, category and whether it needs
 * premium. Passed between screens as a Parcelable.
 */
@Keep
data class ImageGraphicShape(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("category")
    override val category: String? = null,
    @SerializedName("required_pro")
    val requiredPro: Boolean? = null,
) : JsonParcelable(), xt.PickerItem {

    /** The picture sized for the picker grid. */
    val thumbnailPath: String?
        get() = MagicCutUrls.sized(THUMBNAIL_SIZE, scaledHeight(THUMBNAIL_SIZE), path)

    /** The picture at its full size. */
    val lastPath: String
        get() = MagicCutUrls.sized(width, height, path) ?: path.orEmpty()

    /** The picture scaled to cover a [width] by [height] canvas, keeping its proportion. */
    fun getResizePath(width: Int, height: Int): String? {
        if (this.width <= 0 || this.height <= 0) return MagicCutUrls.sized(width, height, path)
        val scale = maxOf(width.toFloat() / this.width, height.toFloat() / this.height)
        return MagicCutUrls.sized((this.width * scale).toInt(), (this.height * scale).toInt(), path)
    }

    private fun scaledHeight(w: Int): Int = if (width > 0 && height > 0) w * height / width else w

    companion object {
        const val THUMBNAIL_SIZE = 300

        @JvmField
        val CREATOR = JsonParcelCreator(ImageGraphicShape::class.java)
    }
}
