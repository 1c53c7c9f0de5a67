package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ON_DEVICE_CONFIG: models that run on the device. textDetection turns the on-device text
 * classifier on and sets the score above which a picture counts as holding text.
 */
@Keep
data class OneDeviceConfig(
    @SerializedName("text_detection")
    val textDetection: TextDetection? = null,
) {
    @Keep
    data class TextDetection(
        @SerializedName("enable")
        val enable: Boolean? = null,
        @SerializedName("accuracy")
        val accuracy: Float? = null,
    )
}
