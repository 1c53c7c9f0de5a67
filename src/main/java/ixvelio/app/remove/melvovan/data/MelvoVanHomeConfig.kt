package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SNAP_BG_HOME_CONFIG: how the template home lists categories. Templates of a category rotate by
 * numOfShuffleItemChange places every shuffleDuration days (0 turns rotation off); a category
 * preview shows homeCategoryTemplatePreviewNum templates.
 */
@Keep
data class MelvoVanHomeConfig(
    @SerializedName("shuffle_duration")
    val shuffleDuration: Int = 1,
    @SerializedName("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,
    @SerializedName("home_category_template_preview_num")
    val homeCategoryTemplatePreviewNum: Int = 6,
    @SerializedName("template_paging_size")
    val templatePagingSize: Int? = null,
)
