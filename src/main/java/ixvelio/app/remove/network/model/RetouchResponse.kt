/*
 * Gson model of a retouch reply whose image id and image are declared non-null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RetouchResponse(
    @SerializedName("image_id") val imageId : String,
    @SerializedName("image") val image : String,
)
