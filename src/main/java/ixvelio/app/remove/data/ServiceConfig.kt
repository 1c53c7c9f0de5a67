package ixvelio.app.remove.data

import androidx.annotation.Keep
import lh.b_2

/**
 * Only id and isEnabled are non-null; every other field may be null, so readers must handle a
 * missing value.
 */
@Keep
data class ServiceConfig(
    @field:b_2("id")
    val id: String,
    @field:b_2("is_enabled")
    val isEnabled: Boolean,
    @field:b_2("lottie_icon")
    val lottieIcon: String?,
    @field:b_2("svg_icon")
    val svgIcon: String?,
    @field:b_2("show_in_saved_success_popup")
    val showInSavedSuccessPopup: Boolean?,
    @field:b_2("tag")
    val tag: String?,
    @field:b_2("section")
    val section: String?,
    @field:b_2("is_portrait")
    val isPortrait: Boolean?,
    @field:b_2("media_type")
    val mediaType: String?,
    @field:b_2("is_ai_tool")
    val isAiTool: Boolean?
)
