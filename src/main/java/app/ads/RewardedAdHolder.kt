/*
 * Holds a single rewarded ad for one ad unit, with a loading flag that stops duplicate requests.
 * loadAd requests only when nothing is loaded or loading. showAd reports true and shows nothing
 * while a load runs, or starts a load when empty. Otherwise it shows the ad with a full-screen
 * callback and a reward listener that share one BooleanRef.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.admob.RewardEarnedListener
import app.admob.RewardedFullScreenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class RewardedAdHolder(
    private val context: Context,
    private val adUnitId: String,
) {

    /**
     * Both fields are written here only on the way into a load; the load callback gets this holder
     * and updates them from there.
     */
    var rewardedAd: RewardedAd? = null
    var loading: Boolean = false

    fun loadAd() {
        if (loading || rewardedAd != null) {
            return
        }
        loading = true
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, RewardedLoadCallback(this, 3))
    }


    fun showAd(
        activity: Activity,
        callback: (Boolean) -> Unit,
    ) {
        // While a load is in flight, the caller continues at once with true and no ad is shown.
        if (loading) {
            callback(true)
            return
        }

        val ad = rewardedAd
        if (ad == null) {
            loadAd()
            callback(true)
            return
        }

        // The reward listener and the full-screen callback share this ref, so the callback can
        // tell whether a reward was earned when the ad closes.
        var earnedReward = Ref.BooleanRef()
        ad.fullScreenContentCallback = RewardedFullScreenCallback(ad, callback, earnedReward, this, 1)
        ad.show(activity, RewardEarnedListener(earnedReward, 1))
    }
}
