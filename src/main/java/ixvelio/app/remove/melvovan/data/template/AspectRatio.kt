package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The canvas size of a template, in pixels; only the width to height proportion matters to
 * layout ("1080x1350" is 4:5).
 */
@Keep
data class AspectRatio(
    @SerializedName("width")
    val width: Int = 1,
    @SerializedName("height")
    val height: Int = 1,
) : JsonParcelable() {
    /** width / height; 1 for a degenerate size. */
    val ratio: Float
        get() = if (width > 0 && height > 0) width.toFloat() / height else 1f

    /** "w:h", the form ConstraintLayout takes as a dimension ratio. */
    override fun toString(): String = "$width:$height"

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(AspectRatio::class.java)
    }
}
