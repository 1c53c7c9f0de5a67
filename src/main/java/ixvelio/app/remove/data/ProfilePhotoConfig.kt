package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * PROFILE_PHOTO_CONFIG: the sizes the profile (ID) photo tool offers, and an optional fixed
 * longest side in pixels that overrides the unit-based scaling of an export.
 */
@Keep
data class ProfilePhotoConfig(
    @SerializedName("dimension")
    val dimension: Int? = null,
    @SerializedName("ratios")
    val ratios: List<ProfilePhotoRatio>? = null,
) {
    /**
     * A photo size: width and height as decimal strings in [unit] ("cm", otherwise inches).
     */
    @Keep
    data class ProfilePhotoRatio(
        @SerializedName("width")
        val width: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("unit")
        val unit: String,
    ) {
        /** The label of the size, e.g. "3.5x4.5 cm"; trailing ".0" is dropped. */
        val text: String
            get() = "${trim(width)}x${trim(height)} $unit"

        private fun trim(value: String): String {
            val number = value.toFloatOrNull() ?: return value
            val rounded = Math.round(number * 10f) / 10f
            return if (rounded == rounded.toInt().toFloat()) rounded.toInt().toString() else rounded.toString()
        }
    }
}
