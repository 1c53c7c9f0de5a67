package ixvelio.app.remove.data

import androidx.annotation.Keep
import lh.b_2

/**
 * Every field is nullable; each title has both a resource-id form and a literal-text form.
 */
@Keep
data class HeadlineOptionConfig(
    @b_2("mode")
    val mode: String?,

    @b_2("headline_title_resource_id")
    val titleResourceId: String?,

    @b_2("headline_title")
    val title: String?,

    @b_2("button_title_resource_id")
    val buttonTitleResourceId: String?,

    @b_2("button_title")
    val buttonTitle: String?,
)
