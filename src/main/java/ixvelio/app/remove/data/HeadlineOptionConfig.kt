/*
 * Gson-mapped headline setting with a mode plus paired resource-id and text strings for the title
 * and the button. Every field is nullable, so missing JSON keys yield null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HeadlineOptionConfig(
    @SerializedName("mode")
    val mode: String?,

    @SerializedName("headline_title_resource_id")
    val titleResourceId: String?,

    @SerializedName("headline_title")
    val title: String?,

    @SerializedName("button_title_resource_id")
    val buttonTitleResourceId: String?,

    @SerializedName("button_title")
    val buttonTitle: String?,
)
