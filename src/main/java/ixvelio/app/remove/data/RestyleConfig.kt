package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * RESTYLE_IMAGE_CONFIG: the longest side, in pixels, a picked picture is scaled to before it is
 * restyled, for free and for premium users.
 */
@Keep
data class RestyleConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int? = null,
    @SerializedName("premium_dimension")
    val premiumDimension: Int? = null,
)
