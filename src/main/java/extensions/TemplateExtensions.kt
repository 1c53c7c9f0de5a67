package extensions

import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The template's aspect ratio in ConstraintLayout form, "width:height" (for example "1080:1920").
 * A template without a usable size gives "1:1".
 */
fun Template.dimensionRatio(): String {
    val ratio = aspectRatio
    return if (ratio.width > 0 && ratio.height > 0) "${ratio.width}:${ratio.height}" else "1:1"
}

/** The template's width divided by its height; 1 when it has no usable size. */
fun Template.sizeRatio(): Float {
    val ratio = aspectRatio
    return if (ratio.width > 0 && ratio.height > 0) ratio.width.toFloat() / ratio.height else 1f
}
