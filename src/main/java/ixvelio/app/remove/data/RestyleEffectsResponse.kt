package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The restyle styles list of the assets host: the styles, each shaped like an anime effect, and
 * the categories they are grouped in, in display order.
 */
@Keep
data class RestyleEffectsResponse(
    @SerializedName("styles")
    val styles: List<AnimeEffect>? = null,
    @SerializedName("categories")
    val categories: List<String>? = null,
) {
    /** The styles grouped by category, categories in the listed order, then any others. */
    fun groupedStyles(): Map<String, List<AnimeEffect>> {
        val all = styles.orEmpty()
        val byCategory = all.groupBy { it.category.orEmpty() }
        val order = categories.orEmpty() + byCategory.keys.filter { it !in categories.orEmpty() }
        return order.filter { byCategory.containsKey(it) }.associateWith { byCategory.getValue(it) }
    }
}
