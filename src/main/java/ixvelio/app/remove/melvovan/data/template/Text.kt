package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The text of a text layer and how it is set: font, size and spacing (as the backend gives them,
 * then rescaled by the template loader), alignment ("left", "center", "right"), colours as hex
 * strings and the box width.
 */
@Keep
data class Text(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("font")
    val font: Font? = null,
    @SerializedName("font_size")
    val fontSize: Float? = null,
    @SerializedName("character_spacing")
    val characterSpacing: Float? = null,
    @SerializedName("line_spacing")
    val lineSpacing: Float? = null,
    @SerializedName("alignment")
    val alignment: String? = null,
    @SerializedName("foreground_color")
    val foregroundColor: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("all_caps")
    val allCaps: Boolean? = null,
    @SerializedName("width")
    val width: Float? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Text::class.java)
    }
}
