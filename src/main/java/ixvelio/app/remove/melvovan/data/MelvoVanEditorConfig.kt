/*
 * Holds editor, rating and ad settings read from JSON, each nullable with a default. Its getters
 * fill in nulls and clamp most values into fixed ranges before use.
 */
package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.math.max
import kotlin.math.min

@Keep
data class MelvoVanEditorConfig(
    @field:SerializedName("outline_cache_interval")
    val outlineCacheInterval: Int? = 5,
    @field:SerializedName("outline_cross_round")
    val outlineCrossRound: Float? = .5f,
    @field:SerializedName("initial_loading_time") val delayInitialLoadConcept: Int? = 100,
    @field:SerializedName("initial_hide_loading_time") val delayInitialHideLoading: Int? = 250,
    @field:SerializedName("rating_interval") val ratingInterval: Long? = 24 * 3600 * 1000 * 10L,
    @field:SerializedName("ad_type") val saveAdType: String? = null
) {
    fun getFormattedOutlineCacheInterval(): Int {
        // Clamped to 5..50, so null gives 5 and 100 gives 50.
        return min(50, max(5, outlineCacheInterval ?: 5))
    }

    fun getFormattedOutlineCrossRound(): Float {
        // Clamped to 0.4..0.8, so 0.9 becomes 0.8.
        return min(0.8f, max(.4f, this.outlineCrossRound ?: .5f))
    }

    fun getEditorInitialLoadingTime(): Long {
        return min(200, max(20, this.delayInitialLoadConcept ?: 100)).toLong()
    }

    fun getEditorInitialDelayHideLoading(): Long {
        return min(800, max(100, delayInitialHideLoading ?: 250)).toLong()
    }

    fun getRatingIntervalTime(): Long {
        // Not clamped. The fallback is 864,000,000 ms, which is ten days.
        return ratingInterval ?: (24 * 3600 * 1000 * 10L)
    }

    fun isInterstitialAdsOnSave(): Boolean {
        // Matches "Interstitial" ignoring case. Null means true, and any other text means false.
        return saveAdType?.equals("Interstitial", true) ?: true
    }
}
