package ixvelio.app.remove.repository

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.AcknowledgePurchasesCoroutine
import app.billing.AppConfig
import app.billing.SubscriptionEmitCoroutine
import app.billing.SubscriptionLoader
import app.billing.SubscriptionSafeSync
import app.billing.loadAllPlanDetails
import app.lifecycle.AppPrefs
import app.media.getDataStore2
import app.serialization.BillingPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * The user's Play purchases: connects the billing client, reads what the user owns, acknowledges
 * new purchases, keeps the premium state in the preferences (DataStore [AppPrefs.proKey] and the
 * PRODUCT_ID / ORDER_ID / IS_LIFETIME / PURCHASE_TOKEN values the backend token carries) and loads
 * the plans of the config with their store details.
 *
 * A purchase counts only when the billing client reports it as PURCHASED; a pending or missing
 * purchase leaves the user free. When the store can't be reached the stored state is kept as it is.
 */
class SubscriptionRepository(context: Context) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    private val appContext: Context = context.applicationContext ?: context

    /** Scope of the repository's own work; it lives as long as the app. */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error -> Timber.e(error) }
    )

    /** The app config that lists the plans (product ids, in-app or subscription). */
    val appConfig: AppConfig
        get() = AppConfig

    /** Play's billing client; null only if it could not be built on this device. */
    var billingClient: BillingClient? = runCatching {
        BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }.getOrNull()
        private set

    /** True while a purchase flow or an acknowledgement is running. */
    @JvmField
    val processing = MutableStateFlow(false)

    /** True while some verified purchase still waits for its acknowledgement. */
    val isAcknowledging = MutableStateFlow(false)

    /** Every list of purchases that the store handed back, verified ones after acknowledgement. */
    val purchasesFlow = MutableSharedFlow<List<Purchase>>(replay = 1, extraBufferCapacity = 4)

    /** The purchases the user owns, from the last successful query of the store. */
    private val ownedPurchases = MutableStateFlow<List<Purchase>>(emptyList())

    private val loadedPlans = MutableStateFlow<List<BillingPlan>?>(null)

    /** The plans of the config with their store details, once they have been loaded. */
    val plans: Flow<List<BillingPlan>> = loadedPlans.filterNotNull()

    /**
     * Premium: the stored premium state (Play purchase or web subscription) or a purchase the
     * store reports as owned now.
     */
    val premium: StateFlow<Boolean> =
        combine(AppPrefs.isUserPremium(), ownedPurchases) { stored, owned ->
            stored == true || owned.isNotEmpty()
        }.stateIn(scope, SharingStarted.Eagerly, false)

    /** Ads are off for premium users and when the preferences turn them off. */
    val adFree: StateFlow<Boolean> =
        premium.map { isPremium -> isPremium || AppPrefs.noAds }
            .stateIn(scope, SharingStarted.Eagerly, false)

    private val connectMutex = Mutex()
    private val syncMutex = Mutex()

    // ---------------------------------------------------------------------------------------
    // Lifecycle: the home screen observes the repository.
    // ---------------------------------------------------------------------------------------

    override fun onCreate(owner: LifecycleOwner) {
        scope.launch { SubscriptionLoader(this@SubscriptionRepository)(this) }
    }

    override fun onResume(owner: LifecycleOwner) {
        scope.launch { SubscriptionSafeSync(this@SubscriptionRepository)(this) }
    }

    // ---------------------------------------------------------------------------------------
    // Loading, syncing and restoring
    // ---------------------------------------------------------------------------------------

    /** Connects, reads the owned purchases and, when that worked, loads the plans. */
    suspend fun load() {
        if (sync()) onSyncSucceeded()
    }

    /** Reads the owned purchases again (the user's "restore purchases"); true when premium. */
    suspend fun restore(): Boolean {
        if (sync()) onSyncSucceeded()
        return ownedPurchases.value.isNotEmpty()
    }

    /** Reads the owned purchases from the store; true when the store answered. */
    suspend fun sync(): Boolean = fetchSubscription() != null

    /**
     * After a successful sync: acknowledges what still needs it and loads the plans when they are
     * not loaded yet.
     */
    suspend fun onSyncSucceeded() {
        val owned = ownedPurchases.value
        if (owned.any { !it.isAcknowledged }) {
            AcknowledgePurchasesCoroutine(this, owned).run()
        }
        checkAndLoadProducts()
    }

    /** Loads the plans when none are loaded yet. */
    suspend fun checkAndLoadProducts() {
        if (loadedPlans.value.isNullOrEmpty()) loadPlans()
    }

    /** Loads the plans of the config with their store details; an unreachable store gives none. */
    suspend fun loadPlans(): List<BillingPlan> {
        val loaded = try {
            coroutineScope { loadAllPlanDetails(this@SubscriptionRepository) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        loadedPlans.value = loaded
        return loaded
    }

    /** Reads the owned purchases again after a purchase was acknowledged. */
    suspend fun refreshSubscription() {
        fetchSubscription()
    }

    /** The start-up sync (at most hourly, see AppPrefs.shouldSkipSync): the owned purchases again. */
    suspend fun refresh() = refreshSubscription()

    /** True when the user owns a purchase; the stored state when the store can't be reached. */
    suspend fun checkSubscription(): Boolean {
        val owned = fetchSubscription()
        return if (owned != null) owned.isNotEmpty() else premium.value
    }

    /**
     * Queries the store for the owned subscriptions and one-time products and stores the result.
     * Null when the store could not be reached; the stored state is then left alone.
     */
    suspend fun fetchSubscription(): List<Purchase>? = syncMutex.withLock {
        val client = connectedClient() ?: return@withLock null
        val subs = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        val inApp = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )
        if (subs.billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
            inApp.billingResult.responseCode != BillingClient.BillingResponseCode.OK
        ) {
            return@withLock null
        }
        val lifetime = inApp.purchasesList.filter { it.isOwned() }
        val owned = lifetime + subs.purchasesList.filter { it.isOwned() }
        storeOwned(owned, lifetime)
        owned
    }

    /**
     * Stores the product of [productId] (or of the first owned purchase when null) for the backend
     * token, and lets the access token run out so the next request carries the new claims.
     * True when the owned purchases hold that product.
     */
    suspend fun syncSubscription(productId: String?): Boolean {
        val owned = fetchSubscription() ?: ownedPurchases.value
        val purchase = owned.firstOrNull { productId == null || productId in it.products }
        AppPrefs.putLong2(0L, appContext, KEY_ACCESS_TOKEN_EXPIRED_AT)
        return purchase != null
    }

    /** How many purchases the user owns, from the last read of the store. */
    suspend fun fetchCount(): Int {
        if (ownedPurchases.value.isEmpty()) fetchSubscription()
        return ownedPurchases.value.size
    }

    // ---------------------------------------------------------------------------------------
    // Products and purchases
    // ---------------------------------------------------------------------------------------

    /** Store details of the products [productIds] of [productType] ("subs" or "inapp"). */
    suspend fun queryProducts(productType: String, productIds: List<String>): ProductDetailsResult? {
        val ids = productIds.filter { it.isNotEmpty() }.distinct()
        if (ids.isEmpty()) return null
        val client = connectedClient() ?: return null
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            })
            .build()
        return client.queryProductDetails(params)
    }

    /** Starts Play's purchase screen; the result comes back through [onPurchasesUpdated]. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val client = billingClient
        if (client == null || !client.isReady) {
            return BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .setDebugMessage("Billing service is not connected")
                .build()
        }
        processing.value = true
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) processing.value = false
        return result
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        processing.value = false
        scope.launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // New purchases are granted only once the store reads them back as owned.
                val verified = purchases.filter { it.isOwned() }
                if (verified.isNotEmpty()) {
                    fetchSubscription()
                    AcknowledgePurchasesCoroutine(this@SubscriptionRepository, verified).run()
                } else {
                    SubscriptionEmitCoroutine(this@SubscriptionRepository, verified).run()
                }
            } else {
                // Cancelled or failed: nothing was bought.
                SubscriptionEmitCoroutine(this@SubscriptionRepository, null).run()
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Internals
    // ---------------------------------------------------------------------------------------

    private fun Purchase.isOwned(): Boolean =
        purchaseState == Purchase.PurchaseState.PURCHASED && purchaseToken.isNotEmpty()

    /** The billing client once connected; null when it can't connect within the time limit. */
    private suspend fun connectedClient(): BillingClient? = connectMutex.withLock {
        val client = billingClient ?: return@withLock null
        if (client.isReady) return@withLock client
        val connected = withTimeoutOrNull(CONNECT_TIMEOUT_MS) {
            suspendCancellableCoroutine { cont ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (cont.isActive) {
                            cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (cont.isActive) cont.resume(false)
                    }
                })
            }
        }
        if (connected == true) client else null
    }

    /** Keeps [owned] and writes the premium state and the owned product to the preferences. */
    private suspend fun storeOwned(owned: List<Purchase>, lifetime: List<Purchase>) {
        val previous = ownedPurchases.value
        ownedPurchases.value = owned
        val main = lifetime.firstOrNull() ?: owned.firstOrNull()
        AppPrefs.putString2(appContext, KEY_PRODUCT_ID, main?.products?.firstOrNull().orEmpty())
        AppPrefs.putString2(appContext, KEY_ORDER_ID, main?.orderId.orEmpty())
        AppPrefs.putString2(appContext, KEY_PURCHASE_TOKEN, main?.purchaseToken.orEmpty())
        AppPrefs.putBoolean(appContext, KEY_IS_LIFETIME, lifetime.isNotEmpty())
        getDataStore2(appContext).edit { it[AppPrefs.proKey] = owned.isNotEmpty() }
        if (previous.map { it.purchaseToken } != owned.map { it.purchaseToken }) {
            // The backend token carries the premium claims: let it run out so a new one is made.
            AppPrefs.putLong2(0L, appContext, KEY_ACCESS_TOKEN_EXPIRED_AT)
        }
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 15_000L
        const val KEY_PRODUCT_ID = "PRODUCT_ID"
        const val KEY_ORDER_ID = "ORDER_ID"
        const val KEY_PURCHASE_TOKEN = "PURCHASE_TOKEN"
        const val KEY_IS_LIFETIME = "IS_LIFETIME"
        const val KEY_ACCESS_TOKEN_EXPIRED_AT = "ACCESS_TOKEN_EXPIRED_AT"
    }
}
