package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One layer of a template besides the background: a picture or a text, with its position. A
 * replaceable picture is where the user's own photo goes.
 */
@Keep
data class Concept(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("text")
    val text: Text? = null,
    @SerializedName("position")
    val position: Position = Position(),
    @SerializedName("is_replaceable")
    val isReplaceable: Boolean? = null,
    @SerializedName("is_flip_horizontal")
    val isFlipHorizontal: Boolean? = null,
    @SerializedName("is_flip_vertical")
    val isFlipVertical: Boolean? = null,
    @SerializedName("label")
    val label: String? = null,
) : JsonParcelable() {
    val isText: Boolean
        get() = text != null

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Concept::class.java)
    }
}
