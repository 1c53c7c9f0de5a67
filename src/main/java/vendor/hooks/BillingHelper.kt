package vendor.hooks

import android.app.Activity
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Billing work that screens start when they come to the front. */
object BillingHelper {

    /**
     * Loads the plans of the config with their store details when they are not loaded yet, in the
     * repository's own scope. Does nothing before Koin has started.
     */
    @JvmStatic
    fun checkAndLoadProducts(activity: Activity) {
        val repository = GlobalContext.getOrNull()?.getOrNull<SubscriptionRepository>() ?: return
        repository.scope.launch { repository.checkAndLoadProducts() }
    }
}
