package app.admob

import app.ads.RewardedAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

/**
 * Full-screen events of a shown rewarded ad. The holder drops the used ad and loads the next one.
 * Closing the ad reports whether the reward was earned; an ad that could not show reports true, as
 * the holder does whenever no ad is available, so the user is not held back.
 */
class RewardedFullScreenCallback(
    private val ad: RewardedAd,
    private val callback: (Boolean) -> Unit,
    private val earnedReward: Ref.BooleanRef,
    private val holder: RewardedAdHolder,
    private val variant: Int,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        holder.rewardedAd = null
        callback(earnedReward.element)
        holder.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        holder.rewardedAd = null
        callback(true)
        holder.loadAd()
    }
}
