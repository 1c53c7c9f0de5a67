/*
 * Gson-mapped filter flag; if enable_scroll_center is absent from the JSON, it stays false through
 * its default.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterConfig(
    @SerializedName("enable_scroll_center")
    val enableScrollCenter: Boolean? = false
)
