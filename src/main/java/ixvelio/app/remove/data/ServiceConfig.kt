/*
 * Describes one service entry parsed by Gson from JSON: its id, enabled flag, icon sources,
 * grouping, media type and display flags. Only id and isEnabled are non-null. Any other field may
 * be null when its key is absent.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceConfig(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean,
    @field:SerializedName("lottie_icon")
    val lottieIcon: String?,
    @field:SerializedName("svg_icon")
    val svgIcon: String?,
    @field:SerializedName("show_in_saved_success_popup")
    val showInSavedSuccessPopup: Boolean?,
    @field:SerializedName("tag")
    val tag: String?,
    @field:SerializedName("section")
    val section: String?,
    @field:SerializedName("is_portrait")
    val isPortrait: Boolean?,
    @field:SerializedName("media_type")
    val mediaType: String?,
    @field:SerializedName("is_ai_tool")
    val isAiTool: Boolean?,
    // Names of the app resources the tile shows: drawable icon, short and long title strings.
    @field:SerializedName("icon")
    val icon: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("long_title")
    val longTitle: String? = null,
)
