/*
 * Holds app settings that Gson fills from JSON under the @SerializedName keys, with defaultConfig
 * as a built-in fallback. Every field is nullable except premiumDimension and freeDimension, so
 * callers must handle keys that are missing from the payload. The private no-argument constructor
 * lets declared defaults survive deserialization, and snapshot returns a data class copy() of the
 * current values.
 */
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
    val maxFreeDownloadCount: Int?,
    @SerializedName("enable_melvovan")
    val enableMelvoVan: Boolean? = null,
    @SerializedName("is_video_enabled")
    val isVideoEnabled: Boolean? = null,
    @SerializedName("is_ads_enabled")
    val isAdsEnabled: Boolean? = null,
    @SerializedName("premium_upload_image_size")
    val premiumUploadImageSize: Int? = null,
    @SerializedName("standard_upload_image_size")
    val standardUploadImageSize: Int? = null,
    @SerializedName("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int? = null,
    @SerializedName("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int? = null,
    @SerializedName("upscale_max_image_size")
    val upscaleMaxImageSize: Int? = null,
    // Longest side of a picture sent to background removal, for premium and free users.
    @SerializedName("premium_dimension")
    val premiumDimension: Int = 2048,
    @SerializedName("free_dimension")
    val freeDimension: Int = 1280,
    @SerializedName("always_pick_new_video")
    val alwaysPickNewVideo: Boolean? = null,
    // Video enhancer tasks: minutes after upload during which a result is still polled for,
    // minutes a finished result stays downloadable, and how often and how many times to poll.
    @SerializedName("valid_time_check_result")
    val validTimeCheckResult: Int? = null,
    @SerializedName("expired_after_minute")
    val expiredAfterMinute: Int? = null,
    @SerializedName("task_check_repeat_time")
    val taskCheckRepeatTime: Int? = null,
    @SerializedName("task_check_interval")
    val taskCheckInterval: Int? = null,
) {
    // Gson creates an object through a no-argument constructor when one exists, even a private
    // one. This one passes null for the ten leading parameters, and the rest take their declared
    // defaults. So JSON without premium_dimension still gives 2048 rather than 0, and keys present
    // in the JSON overwrite these values afterwards.
    private constructor() : this(null, null, null, null, null, null, null, null, null, null)

    /** A copy of the values in force now, safe to hand out or serialize. */
    fun snapshot(): FetchConfig = copy()


    companion object {
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        // @JvmField exposes this as a plain static field to Java. Parameters not named here keep
        // their declared defaults, so this config has premiumDimension 2048, freeDimension 1280
        // and null video, ads and upload-size settings.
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
