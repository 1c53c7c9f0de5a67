package ixvelio.app.remove.data

import androidx.annotation.Keep
import lh.b_2

/**
 * Kotlin callers that omit the argument get false; null is still allowed.
 */
@Keep
data class FilterConfig(
    @b_2("enable_scroll_center")
    val enableScrollCenter: Boolean? = false
)
