/*
 * Gson maps image_id and output_video_url into nullable strings; @Keep preserves the field names.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AnimeVideoResponse(
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("output_video_url")
    val videoUrl: String?
)
