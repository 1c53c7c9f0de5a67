package ixvelio.app.remove.melvovan.data.backgroundgeneration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * KEY_BACKGROUND_GENERATION_STYLES: the styles offered by the background generator, in order.
 */
@Keep
data class BackgroundGenerationStyleResponse(
    @SerializedName("styles")
    val styles: List<BackgroundGenerationStyle>? = null,
)
