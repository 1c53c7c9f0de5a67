package filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The GPU filter behind an adjustment of the passport preview; the plain filter draws the
 * picture unchanged (the geometry and light adjustments do their work elsewhere).
 */
open class FilterHolder(val filter: GPUImageFilter = GPUImageFilter())
