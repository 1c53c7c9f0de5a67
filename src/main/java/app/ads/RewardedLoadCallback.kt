package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Stores a loaded rewarded ad in its holder, or clears it when nothing loaded; loading ends either way. */
class RewardedLoadCallback(
    private val holder: RewardedAdHolder,
    private val variant: Int,
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        holder.rewardedAd = ad
        holder.loading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        holder.rewardedAd = null
        holder.loading = false
    }
}
