package repository

import app.billing.AppConfig
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The canvas sizes the layer editor resizes to, as templates (a name and a size each). The list
 * comes from the remote config key KEY_SNAP_BG_RESIZE_TEMPLATES; when that is missing or unreadable
 * the bundled list of common social and print sizes is used.
 */
object TemplateRepository {

    const val KEY_RESIZE_TEMPLATES = "KEY_SNAP_BG_RESIZE_TEMPLATES"

    private val bundled = listOf(
        size("resize_square", "Square", 1080, 1080),
        size("resize_portrait", "Portrait 4:5", 1080, 1350),
        size("resize_story", "Story 9:16", 1080, 1920),
        size("resize_landscape", "Landscape 16:9", 1920, 1080),
        size("resize_photo", "Photo 3:2", 1800, 1200),
        size("resize_photo_portrait", "Photo 2:3", 1200, 1800),
        size("resize_classic", "Classic 4:3", 1440, 1080),
        size("resize_cover", "Cover 1.91:1", 1200, 628),
        size("resize_pin", "Pin 2:3", 1000, 1500),
        size("resize_a4", "A4", 2480, 3508),
    )

    private fun size(id: String, title: String, width: Int, height: Int) =
        Template(id = id, title = title, aspectRatio = AspectRatio(width, height))

    /** The sizes, in the order they are offered. */
    @JvmStatic
    fun getTemplates(): List<Template> {
        val json = AppConfig.remoteString(KEY_RESIZE_TEMPLATES)
        if (json.isNotBlank()) {
            try {
                val type = object : TypeToken<List<Template>>() {}.type
                val remote: List<Template>? = AppConfig.gson.fromJson(json, type)
                if (!remote.isNullOrEmpty()) return remote
            } catch (e: Exception) {
                // An unreadable list falls back to the bundled one.
            }
        }
        return bundled
    }
}
