package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * VIDEO_CONFIG: the FFmpeg command that trims a video (four %s: start, end, input, output; the
 * built-in one is used when unset) and the longest video, in seconds, the enhancer takes.
 */
@Keep
data class VideoConfig(
    @SerializedName("trim_command")
    val trimCommand: String? = null,
    @SerializedName("max_duration_in_second")
    val maxDurationInSecond: Int? = null,
)
