package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.melvovan.data.template.JsonParcelCreator
import ixvelio.app.remove.melvovan.data.template.JsonParcelable
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * A category of layer-editor templates as the template home lists it: its title, the section it
 * belongs to ("template_basic" categories keep their order; the others rotate daily), how many
 * columns its grid has and its templates.
 */
@Keep
data class MelvoVanHomeTemplateCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val titleName: String? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("grid_col")
    val gridCol: String? = null,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("items")
    val items: List<Template>? = null,
) : JsonParcelable() {
    companion object {
        /** A category travels in a bundle (the template home hands one to the template list). */
        @JvmField
        val CREATOR = JsonParcelCreator(MelvoVanHomeTemplateCategory::class.java)
    }
}
