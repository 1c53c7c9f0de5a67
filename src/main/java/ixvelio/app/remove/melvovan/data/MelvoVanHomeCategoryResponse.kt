/*
 * Holds one page of home template categories from JSON plus a next-page string; either may be
 * null.
 */
package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MelvoVanHomeCategoryResponse(
    @field:SerializedName("data") val data: List<MelvoVanHomeTemplateCategory>? = null,
    @field:SerializedName("next_page") val nextPage: String? = null,
)
