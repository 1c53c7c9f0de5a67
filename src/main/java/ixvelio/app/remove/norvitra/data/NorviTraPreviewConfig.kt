/*
 * Gson model holding one nullable flag for showing the preview guide.
 */
package ixvelio.app.remove.norvitra.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorviTraPreviewConfig(
    @SerializedName("show_guide")
    val showGuideline: Boolean? = false,
)
