package ixvelio.app.remove.melvovan.data.template

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A text layer's font: the family ("Inter", "Oswald") and the variant within it ("regular",
 * "bold", "600"); the editor maps the pair onto a bundled font.
 */
@Keep
data class Font(
    @SerializedName("variant")
    val variant: String? = null,
    @SerializedName("family_name")
    val familyName: String? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Font::class.java)
    }
}
