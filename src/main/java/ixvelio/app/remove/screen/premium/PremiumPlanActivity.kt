package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.AppConfig
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import app.serialization.BillingPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import premium.ScreenMode

/**
 * The premium plans: what premium gives, the store's plans with their prices (the config's default
 * plan selected), subscribing to the selected plan through the store, and restoring a purchase.
 * The screen closes by itself once the user is premium.
 *
 * Extras: "source" (who opened it, for analytics), "screen_mode" (a [ScreenMode] ordinal: full
 * screen or popup; a popup shows its close button only after the configured delay) and
 * "should_open_home_screen_after_close" (closing goes on to home, as after onboarding).
 */
class PremiumPlanActivity : AppCompatActivity() {

    private val subscriptionRepository: SubscriptionRepository by inject()

    private var plans: List<BillingPlan> = emptyList()
    private lateinit var planGroup: RadioGroup
    private lateinit var statusView: TextView
    private lateinit var subscribeButton: Button

    val source: String
        get() = intent.getStringExtra(EXTRA_SOURCE).orEmpty()

    val screenMode: ScreenMode
        get() = ScreenMode.entries.getOrElse(intent.getIntExtra(EXTRA_SCREEN_MODE, 0)) { ScreenMode.NORMAL }

    val shouldOpenHomeScreenAfterClose: Boolean
        get() = intent.getBooleanExtra(EXTRA_OPEN_HOME_AFTER_CLOSE, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_plan)
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", bundleOf("source" to source))

        planGroup = findViewById<RadioGroup>(R.id.premium_plans)!!
        statusView = findViewById<TextView>(R.id.premium_status)!!
        subscribeButton = findViewById<Button>(R.id.premium_subscribe)!!
        val closeButton = findViewById<View>(R.id.premium_close)!!
        closeButton.setOnClickListener { close() }
        subscribeButton.setOnClickListener { subscribe() }
        findViewById<View>(R.id.premium_restore)!!.setOnClickListener { restore() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })

        if (screenMode == ScreenMode.POPUP) {
            val delaySeconds = AppConfig.subscriptionConfig()?.showCloseDelayInSecond ?: 0
            if (delaySeconds > 0) {
                closeButton.visibility = View.INVISIBLE
                lifecycleScope.launch {
                    delay(delaySeconds * 1000L)
                    closeButton.visibility = View.VISIBLE
                }
            }
        }

        if (AppPrefs.checkAndRunFallback()) {
            statusView.setText(R.string.premium_plan_already_premium)
        }
        lifecycleScope.launch { showPlans(subscriptionRepository.loadPlans()) }
        // A purchase (or a restore) that makes the user premium closes the plans.
        lifecycleScope.launch {
            var wasPremium: Boolean? = null
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionRepository.premium.collect { premium ->
                    val before = wasPremium
                    wasPremium = premium
                    if (premium && before == false) {
                        Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED", bundleOf("source" to source))
                        close()
                    }
                }
            }
        }
    }

    private fun showPlans(loaded: List<BillingPlan>) {
        plans = loaded
        planGroup.removeAllViews()
        if (loaded.isEmpty()) {
            statusView.setText(R.string.premium_plan_unavailable)
            subscribeButton.isEnabled = false
            return
        }
        if (!AppPrefs.checkAndRunFallback()) statusView.visibility = View.GONE
        val defaultId = AppConfig.subscriptionConfig()?.defaultProductId
        var selected = loaded.indexOfFirst { it.getPlanId() == defaultId }
        if (selected < 0) selected = loaded.indexOfFirst { it.premiumPlan?.isBestOffer == true }.coerceAtLeast(0)
        loaded.forEachIndexed { index, plan ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.tag = index
            button.text = planLabel(plan)
            planGroup.addView(button)
            if (index == selected) button.isChecked = true
        }
        subscribeButton.isEnabled = true
    }

    private fun planLabel(plan: BillingPlan): String {
        val title = plan.productDetails.name?.takeIf { it.isNotBlank() } ?: plan.getPlanId()
        val price = when {
            plan.isLifetime() -> getString(R.string.premium_plan_lifetime, plan.getPrice())
            plan.isFreeTrial() && AppConfig.subscriptionConfig()?.showFreeTrial != false ->
                getString(R.string.premium_plan_free_trial, getString(R.string.premium_plan_price_period, plan.getTrialPrice(), plan.getPeriodUnit()))
            else -> getString(R.string.premium_plan_price_period, plan.getPrice(), plan.getPeriodUnit())
        }
        return "$title\n$price"
    }

    /** The plan whose radio button is checked. */
    fun selectedPlan(): BillingPlan? {
        val checked = planGroup.findViewById<RadioButton>(planGroup.checkedRadioButtonId) ?: return null
        return plans.getOrNull(checked.tag as Int)
    }

    private fun subscribe() {
        val plan = selectedPlan() ?: return
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundleOf("source" to source, "plan" to plan.getPlanId()))
        val details = plan.productDetails
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        if (details.productType == BillingClient.ProductType.SUBS) {
            val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return
            params.setOfferToken(offer.offerToken)
        }
        subscriptionRepository.launchBillingFlow(
            this,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build(),
        )
    }

    private fun restore() {
        lifecycleScope.launch {
            val restored = subscriptionRepository.restore()
            Toast.makeText(
                this@PremiumPlanActivity,
                if (restored) R.string.premium_plan_restored else R.string.premium_plan_nothing_to_restore,
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Closes the plans, going on to home when the opener asked for it or when nothing is left
     * under the plans (they were opened in place of the launch screen).
     */
    fun close() {
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_CLOSE", bundleOf("source" to source))
        if (shouldOpenHomeScreenAfterClose || isTaskRoot) {
            AppContextProvider.openHome(this)
        }
        finish()
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_SCREEN_MODE = "screen_mode"
        const val EXTRA_OPEN_HOME_AFTER_CLOSE = "should_open_home_screen_after_close"

        /** Read by the Java callers' companion access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val INIT_MARKER = 0

        @JvmField
        val initMarker = 0

        @JvmField
        val marker = 0

        @JvmField
        val companionMarker = 0

        /** The plans opened from [source], full screen unless [screenMode] says popup. */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            source: String,
            screenMode: ScreenMode = ScreenMode.NORMAL,
            shouldOpenHomeScreenAfterClose: Boolean = false,
        ): Intent = Intent(context, PremiumPlanActivity::class.java)
            .putExtra(EXTRA_SOURCE, source)
            .putExtra(EXTRA_SCREEN_MODE, screenMode.ordinal)
            .putExtra(EXTRA_OPEN_HOME_AFTER_CLOSE, shouldOpenHomeScreenAfterClose)
    }
}
