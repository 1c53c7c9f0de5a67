package ixvelio.app.remove.melvovan.data.backgroundgeneration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A style the background generator can paint a new background in: its id (sent to the backend),
 * display name, preview picture and whether it needs premium.
 */
@Keep
data class BackgroundGenerationStyle(
    @SerializedName("id")
    val styleId: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerializedName("premium")
    val premium: Boolean? = null,
)
