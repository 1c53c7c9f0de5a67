package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import json.JsonName

/**
 * Both fields are nullable, so callers must handle a missing list or next_page.
 */
@Keep
class MelvoVanHomeCategoryResponse(
    @field:JsonName("data") val data: List<MelvoVanHomeTemplateCategory>? = null,
    @field:JsonName("next_page") val nextPage: String? = null,
)
