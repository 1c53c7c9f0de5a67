package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One home banner. type picks which urls are used: "image" (imageUrl, shown for duration ms),
 * "lottie" (lottieUrl) or "animated" (original, processing and result image urls).
 */
@Keep
data class HomeBannerItemConfig(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("lottie_url")
    val lottieUrl: String? = null,
    @SerializedName("original_image_url")
    val originalImageUrl: String? = null,
    @SerializedName("processing_image_url")
    val processingImageUrl: String? = null,
    @SerializedName("result_image_url")
    val resultImageUrl: String? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("headline_option")
    val headlineOptionConfig: HeadlineOptionConfig? = null,
)
