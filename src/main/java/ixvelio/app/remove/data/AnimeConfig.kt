package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ANIME_CONFIG: the longest side, in pixels, a picture is scaled to before an anime style is
 * applied.
 */
@Keep
data class AnimeConfig(
    @SerializedName("max_dimension")
    private val maxDimensionValue: Int? = null,
) {
    fun maxDimension(): Int = maxDimensionValue ?: DEFAULT_MAX_DIMENSION

    companion object {
        const val DEFAULT_MAX_DIMENSION = 1280
    }
}
