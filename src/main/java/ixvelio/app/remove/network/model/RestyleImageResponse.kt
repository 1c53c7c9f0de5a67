/*
 * Gson model of a restyle reply: the output image string and the image id, both nullable.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleImageResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("image_id") val imageId: String?,
)
