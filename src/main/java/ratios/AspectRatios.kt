@file:JvmName("AspectRatios")

package ratios

import ixvelio.app.remove.melvovan.data.template.Template

/** A template's width over its height (1 for a degenerate size). */
fun aspectRatioOf(template: Template): Float = template.aspectRatio.ratio
