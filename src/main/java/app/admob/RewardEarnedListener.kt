package app.admob

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/** Marks the shared flag when the user earns the reward of the ad being shown. */
class RewardEarnedListener(
    private val earnedReward: Ref.BooleanRef,
    private val variant: Int,
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        earnedReward.element = true
    }
}
