/*
 * Holds one day's usage count for each service, filled by Gson from JSON under the snake_case
 * keys, and maps a service id back to its count. The last three counters are nullable, and
 * getCounter reads a null there as 0.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaveCounter(
    @field:SerializedName("day")
    val day: Long,
    @field:SerializedName("remove_object")
    val removeObject: Int,
    @field:SerializedName("enhance_image")
    val enhanceImage: Int,
    @field:SerializedName("restyle")
    val restyle: Int,
    @field:SerializedName("anime")
    val anime: Int,
    @field:SerializedName("remove_background")
    val removeBackground: Int,
    @field:SerializedName("sky_wizard")
    val skyWizard: Int,
    @field:SerializedName("restoration")
    val restoration: Int,
    @field:SerializedName("passport_maker")
    val norviTra: Int,
    @field:SerializedName("editor")
    val editor: Int,
    @field:SerializedName("editor_preview")
    val editorPreview: Int? = 0,
    @field:SerializedName("snap_bg")
    val melvoVan: Int? = 0,
    @field:SerializedName("enhance_video")
    val enhanceVideo: Int? = 0
) {
    // Unknown service ids fall back to the editor counter.
    fun getCounter(service: String): Int {
        // The branch keys repeat the JSON keys, so "passport_maker" returns norviTra and "snap_bg"
        // returns melvoVan. "editor" has no branch of its own and reaches editor through else. For
        // example, getCounter("enhance_video") with enhanceVideo null gives 0.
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
