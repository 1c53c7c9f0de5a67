package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One background picture offered by the background and sky editors: from the backgrounds list of
 * the backend, or a photo the user picked (isLocal, with its content uri as both urls).
 */
@Keep
data class PhotoBackground(
    @SerializedName("category")
    val category: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("is_local")
    val isLocal: Boolean = false,
)
