package util

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import timber.log.Timber

/** The template home's helpers: its rows for a cut-out, and its log line. */
object AppTimber {

    /**
     * The home's rows: each category of items with the cut-out placed in its templates, where the
     * layer editor places it (in the replaceable picture's place, keeping its position, else on
     * top as big as the object was in its picture), each drawn under a thumbnail name of its own
     * for this cut-out.
     */
    @JvmStatic
    fun buildCutoutItems(items: List<*>, data: RemovedImageData): List<MelvoVanHomeTemplateCategory> =
        items.filterIsInstance<MelvoVanHomeTemplateCategory>().map { category ->
            category.copy(items = category.items?.map { withCutout(it, data) })
        }

    private fun withCutout(template: Template, data: RemovedImageData): Template {
        val cutout = LayerItemFactory.conceptOf(data, template.aspectRatio)
        val replaced = template.concepts.indexOfFirst { it.isReplaceable == true && it.image != null }
        val concepts = if (replaced < 0) {
            template.concepts + cutout
        } else {
            template.concepts.mapIndexed { index, concept -> if (index == replaced) concept.copy(image = cutout.image) else concept }
        }
        val name = "home_${template.id}_${data.objecturi.toString().hashCode().toUInt()}.png"
        return template.copy(concepts = concepts, optimizeThumbnailUrl = null, cacheName = name)
    }

    /** Logs the screen step that calls it (the caller's class and method). */
    @JvmStatic
    fun w() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Timber.w("%s.%s", caller?.className?.substringAfterLast('.'), caller?.methodName)
    }
}
