package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FetchConfig(
    @SerializedName("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @SerializedName("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @SerializedName("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @SerializedName("enable_watermark")
    val enableWaterMark: Boolean?,
    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @SerializedName("latest_app_version")
    val latestAppVersion: String?,
    @SerializedName("max_free_download_count")
    val maxFreeDownloadCount: Int?
) {

    companion object {
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        @JvmField
        val defaultConfig = FetchConfig(
            fetchIntervalInHours = 0L,
            fetchTimeoutInSeconds = 0L,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            maxFreeDownloadCount = 5
        )
    }
}
