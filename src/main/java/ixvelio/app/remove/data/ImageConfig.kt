package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * IMAGE_CONFIG: the sizes (longest side, in pixels) pictures are worked on at. free and premium
 * dimensions bound a picked picture for free and premium users; high is the full-quality size of
 * the editor preview and preview the size it shows (high when unset); process is the size the
 * removal tools send; jpegQuality is used when results are saved as JPEG.
 */
@Keep
data class ImageConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int = 1280,
    @SerializedName("premium_dimension")
    val premiumDimension: Int = 2560,
    @SerializedName("high_dimension")
    val highDimension: Int? = null,
    @SerializedName("preview_dimension")
    val previewDimension: Int? = null,
    @SerializedName("process_dimension")
    val processDimension: Int? = null,
    @SerializedName("jpeg_quality")
    val jpegQuality: Int? = null,
)
