package vendor.hooks

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdsManager
import app.lifecycle.AppPrefs
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Ad work that screens start when they come to the front. */
object AdLoadingHelper {

    /**
     * For a free user, sets up the ad SDK once (consent first) and preloads the full-screen ads
     * the tools show, so they are ready when a tool asks. A premium user gets no ads, and nothing
     * happens before Koin has started or while ads are switched off.
     */
    @JvmStatic
    fun process(activity: Activity) {
        if (AppPrefs.checkAndRunFallback()) return
        val ads = GlobalContext.getOrNull()?.getOrNull<AdsManager>() ?: return
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            if (!ads.initStarted) {
                ads.initialize(activity)
            }
            if (ads.canShowAds()) {
                ads.interstitialAdOne.value.loadAd()
                ads.rewardedAdOne.value.loadAd()
            }
        }
    }
}
