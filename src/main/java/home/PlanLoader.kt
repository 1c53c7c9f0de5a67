package home

import android.os.Bundle
import app.billing.HomeBannerPrefetcher
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Gets home's offers ready before the user asks for them: the store details of the premium plans
 * (so the plan screen and the limited deal show prices at once) and the assets of the home banners
 * and the tools' animations, warmed in the image and Lottie caches.
 *
 * It also logs home's analytics events.
 */
class PlanLoader {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts the preloads in the background; each one that fails only leaves its cache cold.
     * Before Koin has started there is nothing to preload with.
     */
    fun preLoadAdditionalResources() {
        val koin = GlobalContext.getOrNull() ?: return
        scope.launch {
            try {
                koin.getOrNull<SubscriptionRepository>()?.checkAndLoadProducts()
            } catch (e: Exception) {
                // The plan screen loads the plans again when it opens.
            }
        }
        scope.launch {
            try {
                koin.getOrNull<HomeBannerPrefetcher>()?.let {
                    it.prefetchBannerAssets()
                    it.prefetchLottieAnimations()
                }
            } catch (e: Exception) {
                // The banners load their assets when they are drawn.
            }
        }
    }

    /** Logs a home event with its parameters. */
    fun logEvent(name: String, params: Bundle = Bundle()) {
        Firebase.analytics.logEvent(name, params)
    }
}
