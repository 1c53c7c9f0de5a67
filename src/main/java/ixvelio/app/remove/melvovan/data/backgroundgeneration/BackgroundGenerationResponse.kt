package ixvelio.app.remove.melvovan.data.backgroundgeneration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The background generator's answer: the generated picture (a url or base64 data).
 */
@Keep
data class BackgroundGenerationResponse(
    @SerializedName("output_image")
    val outputImage: String? = null,
)
