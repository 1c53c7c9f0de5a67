package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * LOCAL_EDITOR: settings of the on-device photo editor. maxBitmapDimension is the longest side,
 * in pixels, of the picture the editor works on.
 */
@Keep
data class EditorConfig(
    @SerializedName("max_bitmap_dimension")
    val maxBitmapDimension: Int = DEFAULT_MAX_BITMAP_DIMENSION,
) {
    companion object {
        const val DEFAULT_MAX_BITMAP_DIMENSION = 2048

        @JvmField
        val Default = EditorConfig()
    }
}
