package templates

import ixvelio.app.remove.melvovan.data.template.Template

/** Sizes of template previews. */
object ViewUtils {
    /** The template's canvas proportion in ConstraintLayout's "w:h" form. */
    @JvmStatic
    fun getDimensionRatio(template: Template): String =
        "${template.aspectRatio.width.coerceAtLeast(1)}:${template.aspectRatio.height.coerceAtLeast(1)}"

    /** The template's canvas width / height. */
    @JvmStatic
    fun getAspectRatio(template: Template): Float = template.aspectRatio.ratio
}
