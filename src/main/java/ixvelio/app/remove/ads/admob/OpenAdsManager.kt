package ixvelio.app.remove.ads.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenLoader
import app.ads.AppOpenPresenter
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App-open ads: keeps the loaded ad and its load time, follows the activity in front, and tries to
 * show an ad each time the app comes to the foreground. AppOpenLoader loads, AppOpenPresenter shows.
 */
class OpenAdsManager(
    val context: Application,
    val configRepository: AppOpenAdsSettings,
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    @JvmField
    var appOpenAd: AppOpenAd? = null

    /** Set while a load or a show is under way. */
    @JvmField
    var isShowingAd: Boolean = false

    /** When set, the next foreground show is skipped (and the flag cleared). */
    @JvmField
    var isLoadingAd: Boolean = false

    @JvmField
    var hasShownOnStart: Boolean = false

    /** Epoch milliseconds of the last successful load. */
    @JvmField
    var lastLoadTime: Long = 0L

    val loadTime: Long
        get() = lastLoadTime

    var currentActivity: Activity? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        context.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        current = this
    }

    fun loadAd() {
        scope.launch { AppOpenLoader(this@OpenAdsManager).load() }
    }

    /** Lets the next foreground show an ad again. */
    fun resetShowState() {
        hasShownOnStart = false
        isLoadingAd = false
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch { AppOpenPresenter(this@OpenAdsManager).show() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    companion object {
        /** The manager of this process, once the app created it. */
        @JvmStatic
        var current: OpenAdsManager? = null
            private set
    }
}
