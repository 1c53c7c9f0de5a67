package ixvelio.app.remove.data

import androidx.annotation.Keep
import lh.b_2

/**
 * Holds a day value plus one Int per service; the last three are nullable and default to 0 when
 * not supplied.
 */
@Keep
data class SaveCounter(
    @field:b_2("day")
    val day: Long,
    @field:b_2("remove_object")
    val removeObject: Int,
    @field:b_2("enhance_image")
    val enhanceImage: Int,
    @field:b_2("restyle")
    val restyle: Int,
    @field:b_2("anime")
    val anime: Int,
    @field:b_2("remove_background")
    val removeBackground: Int,
    @field:b_2("sky_wizard")
    val skyWizard: Int,
    @field:b_2("restoration")
    val restoration: Int,
    @field:b_2("passport_maker")
    val norviTra: Int,
    @field:b_2("editor")
    val editor: Int,
    @field:b_2("editor_preview")
    val editorPreview: Int? = 0,
    @field:b_2("snap_bg")
    val melvoVan: Int? = 0,
    @field:b_2("enhance_video")
    val enhanceVideo: Int? = 0
) {
    // Unknown service ids fall back to the editor counter.
    fun getCounter(service: String): Int {
        // Nullable counters read as 0, so callers always get an Int; "editor" itself is served by
        // the else branch.
        return when (service) {
            "remove_object" -> removeObject
            "enhance_image" -> enhanceImage
            "enhance_video" -> enhanceVideo ?: 0
            "restyle" -> restyle
            "anime" -> anime
            "remove_background" -> removeBackground
            "sky_wizard" -> skyWizard
            "restoration" -> restoration
            "passport_maker" -> norviTra
            "editor_preview" -> editorPreview ?: 0
            "snap_bg" -> melvoVan ?: 0
            else -> editor
        }
    }
}
