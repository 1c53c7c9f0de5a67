/*
 * Gson model holding nullable "image" and "image_id" strings. @Keep keeps it through shrinking.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OutputImageResponse(
    @SerializedName("image") val image: String?,
    @SerializedName("image_id") val imageId: String?
)
