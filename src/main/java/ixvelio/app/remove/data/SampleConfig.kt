package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SAMPLE_CONFIG: sample media the pickers suggest before the user has saved anything (uris or
 * urls), per picker.
 */
@Keep
data class SampleConfig(
    @SerializedName("video_picker_sample")
    val videoPickerSample: List<String>? = null,
    @SerializedName("image_picker_sample")
    val imagePickerSample: List<String>? = null,
)
