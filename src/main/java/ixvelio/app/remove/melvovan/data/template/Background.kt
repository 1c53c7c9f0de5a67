package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The background layer of a template: a colour (hex string) and/or a picture with its position,
 * its label in the layer list, and the generation style it was made with, if any.
 */
@Keep
data class Background(
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("position")
    val position: Position? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("generation_style_id")
    val generationStyleId: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : JsonParcelable() {

    /** A generated background: the style's picture, named by the generation style it shows. */
    constructor(thumbnailImage: Image?, backgroundId: String) :
        this(image = thumbnailImage, generationStyleId = backgroundId)

    /** The generation style this background shows, if any. */
    val backgroundId: String?
        get() = generationStyleId

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Background::class.java)
    }
}
