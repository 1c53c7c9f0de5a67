package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * HOME_TOP_BANNERS: the banners that rotate at the top of the home screen, in order.
 */
@Keep
data class HomeBannersConfig(
    @SerializedName("banners")
    private val bannerList: List<HomeBannerItemConfig>? = null,
) {
    /** Never null: a config without banners has none. */
    fun getBanners(): List<HomeBannerItemConfig> = bannerList.orEmpty()
}
