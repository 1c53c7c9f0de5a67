package app.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.ads.AdsManager
import app.billing.BitmapSaver
import app.context.AppContextProvider
import app.editor3.BaseViewModel
import app.lifecycle.AppPrefs
import app.serialization.BillingPlan
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home screen's view model (Koin definition 20).
 *
 * [uiState] holds what home shows (HomeUiState): [load] fills the tool tiles and sections from the
 * config (HomeServicesLoader), the premium flag follows the stored subscription state
 * (CollectPremiumStateJob, which also drops cached ads once the user is premium), and the
 * limited deal is built from the store plans for free users.
 *
 * The popups home shows (premium offer, onboarding hints, the limited deal) are queued with
 * [addPopupEvent] and come out of [popupEvents] one at a time.
 */
class LimitedDealViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
    @JvmField val adsManager: AdsManager,
    timeProvider: TimeProvider,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    /** What home shows. Java loaders update it with compareAndSet. */
    @JvmField
    val uiState: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState())

    /** The clock the daily save counter is kept by. */
    @JvmField
    val billingPlanHolder: BillingPlanHolder = BillingPlanHolder(timeProvider)

    private val popupChannel = Channel<HomePopup>(Channel.UNLIMITED)

    /** The queued popups, each handed out once. */
    val popupEvents: Flow<HomePopup> = popupChannel.receiveAsFlow()

    private var loadJob: Job? = null

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CollectPremiumStateJob(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch {
            subscriptionRepository.plans.collect { plans -> updateLimitedDeal(plans) }
        }
    }

    /** The current state. */
    fun state(): HomeUiState = uiState.value

    /**
     * Loads home: the tool tiles and sections, then the day's save counter, then the popups of
     * this launch (OnboardingFlow). Loading again while a load runs does nothing.
     */
    fun load() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            launch(Dispatchers.IO, block = HomeServicesLoader(this@LimitedDealViewModel, context, null) as suspend CoroutineScope.() -> Unit).join()
            launch(Dispatchers.IO) {
                try {
                    SaveCounterInitializer(billingPlanHolder).run()
                } catch (e: Exception) {
                    // A failing counter read leaves yesterday's counter until the next load.
                }
            }
            OnboardingFlow(this@LimitedDealViewModel).run()
        }
    }

    /** Queues a popup for home to show. */
    fun addPopupEvent(event: HomePopup) {
        popupChannel.trySend(event)
    }

    /**
     * Queues the limited-deal popup when a deal is on offer and its popup has not been shown yet;
     * true when it was queued (the other launch popups then wait for another day).
     */
    fun lifecycleLimitedDealPopup(): Boolean {
        val state = uiState.value
        val deal = state.limitedDeal ?: return false
        if (state.isPremium) return false
        val context = AppContextProvider.getAppContext()
        if (AppPrefs.readBoolean(context, KEY_POPUP_SHOWN, false)) return false
        AppPrefs.putBoolean(context, KEY_POPUP_SHOWN, true)
        addPopupEvent(LimitedDealPopup(deal))
        return true
    }

    /** The user closed the limited-deal banner: it stays closed. */
    fun dismissLimitedDealBanner() {
        AppPrefs.putBoolean(AppContextProvider.getAppContext(), KEY_BANNER_CLOSED, true)
        uiState.update { it.copy(it.banners, it.tier1Services, it.tier2Services, it.homeServices, it.isPremium, false, it.limitedDealStartTime, it.limitedDealRemainingSeconds, it.limitedDeal) }
    }

    /** The countdown reached zero: the deal is over. */
    fun onLimitedDealExpired() {
        uiState.update { it.copy(it.banners, it.tier1Services, it.tier2Services, it.homeServices, it.isPremium, false, 0L, 0L, null) }
    }

    /**
     * Builds the deal from the store plans: the config's best offer, for a free user, within a
     * day of the first time it was offered.
     */
    private fun updateLimitedDeal(plans: List<BillingPlan>) {
        val deal = buildDeal(plans, System.currentTimeMillis())
        val context = AppContextProvider.getAppContext()
        val bannerClosed = AppPrefs.readBoolean(context, KEY_BANNER_CLOSED, false)
        uiState.update {
            val show = deal != null && !it.isPremium && !bannerClosed
            it.copy(
                it.banners, it.tier1Services, it.tier2Services, it.homeServices, it.isPremium, show,
                deal?.let { d -> d.endTimeMillis - LimitedDeal.DURATION_MS } ?: 0L,
                deal?.remainingSeconds(System.currentTimeMillis()) ?: 0L,
                deal,
            )
        }
    }

    private fun buildDeal(plans: List<BillingPlan>, now: Long): LimitedDeal? {
        if (AppPrefs.checkAndRunFallback()) return null
        val plan = plans.firstOrNull { it.premiumPlan?.isBestOffer == true } ?: return null
        val context = AppContextProvider.getAppContext()
        var start = AppPrefs.readLong(context, KEY_START_TIME)
        if (start == 0L) {
            start = now
            AppPrefs.putLong(start, context, KEY_START_TIME)
        }
        val end = start + LimitedDeal.DURATION_MS
        if (now >= end) return null
        val weekly = plans.firstOrNull { it.getPeriodLength().equals("P1W", ignoreCase = true) }
        return LimitedDeal(plan, LimitedDeal.discountAgainst(plan, weekly), end)
    }

    companion object {
        const val KEY_START_TIME = "LIMITED_DEAL_START_TIME"
        const val KEY_POPUP_SHOWN = "LIMITED_DEAL_POPUP_SHOWN"
        const val KEY_BANNER_CLOSED = "LIMITED_DEAL_BANNER_CLOSED"
    }
}
