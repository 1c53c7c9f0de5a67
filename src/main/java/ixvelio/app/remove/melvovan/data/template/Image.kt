package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A picture of a template layer: where to load it (a url or a local path), the untouched original
 * (before background removal or enhancement) and its size in pixels.
 */
@Keep
data class Image(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("origin_path")
    val originPath: String? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Image::class.java)
    }
}
