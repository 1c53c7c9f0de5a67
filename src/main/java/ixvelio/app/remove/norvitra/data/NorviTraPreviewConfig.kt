package ixvelio.app.remove.norvitra.data

import androidx.annotation.Keep
import lh.b_2

/**
 * The constructor defaults to false, but null is still possible.
 */
@Keep
data class NorviTraPreviewConfig(
    @b_2("show_guide")
    val showGuideline: Boolean? = false,
)
