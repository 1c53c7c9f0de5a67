package melvovan.template.util

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

/** How the template home treats particular categories and templates. */
object TemplateRules {

    /** The common name of the template that keeps the photo's own size. */
    const val ORIGINAL_SIZE = "common_original"

    /**
     * A category of sizes rather than designs: its templates all share a common name across sizes
     * ("common_original", "common_square", ...), so only their canvas size matters.
     */
    @JvmStatic
    fun isSizeCategory(category: MelvoVanHomeTemplateCategory): Boolean {
        val items = category.items
        return !items.isNullOrEmpty() && items.all { !it.commonTemplateName.isNullOrBlank() }
    }

    /** The template that keeps the photo's own size. */
    @JvmStatic
    fun isOriginalSize(template: Template): Boolean = template.commonTemplateName == ORIGINAL_SIZE
}
