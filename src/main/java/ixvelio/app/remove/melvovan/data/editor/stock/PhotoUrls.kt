package ixvelio.app.remove.melvovan.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The sizes a stock photo is served in, smallest last. */
@Keep
data class PhotoUrls(
    @SerializedName("raw")
    val raw: String? = null,
    @SerializedName("full")
    val full: String? = null,
    @SerializedName("regular")
    val regular: String? = null,
    @SerializedName("small")
    val small: String? = null,
    @SerializedName("thumb")
    val thumb: String? = null,
)
