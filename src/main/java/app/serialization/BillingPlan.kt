package app.serialization

import com.android.billingclient.api.ProductDetails
import ixvelio.app.remove.data.PremiumPlan

/**
 * A store product together with the config entry that lists it (null when the config does not
 * name the product). Prices and periods come from the store's product details: a one-time product
 * is a lifetime plan; a subscription's pricing phases give the free trial (a phase priced 0), the
 * price right after it, and the recurring price and billing period (ISO 8601, e.g. "P1M").
 */
data class BillingPlan(
    @JvmField val premiumPlan: PremiumPlan?,
    @JvmField val productDetails: ProductDetails,
) {
    /** The product id; the config's id when present, which is the same product. */
    fun getPlanId(): String = premiumPlan?.productId ?: productDetails.productId

    fun isLifetime(): Boolean =
        productDetails.productType == com.android.billingclient.api.BillingClient.ProductType.INAPP ||
            (productDetails.subscriptionOfferDetails.isNullOrEmpty() && productDetails.oneTimePurchaseOfferDetails != null)

    private fun phases(): List<ProductDetails.PricingPhase> {
        val offers = productDetails.subscriptionOfferDetails.orEmpty()
        // The offer with a free phase wins, so a trial is shown when the store has one.
        val offer = offers.firstOrNull { o -> o.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
            ?: offers.firstOrNull()
        return offer?.pricingPhases?.pricingPhaseList.orEmpty()
    }

    private fun trialPhase(): ProductDetails.PricingPhase? = phases().firstOrNull { it.priceAmountMicros == 0L }

    private fun recurringPhase(): ProductDetails.PricingPhase? =
        phases().lastOrNull { it.priceAmountMicros > 0L } ?: phases().lastOrNull()

    fun isFreeTrial(): Boolean = !isLifetime() && trialPhase() != null

    /** The price the user pays: the one-time price, or the recurring subscription price. */
    fun getPrice(): String =
        if (isLifetime()) productDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        else recurringPhase()?.formattedPrice.orEmpty()

    /** The price charged once the free trial ends (an intro price when the store has one). */
    fun getTrialPrice(): String {
        val list = phases()
        val trial = list.indexOfFirst { it.priceAmountMicros == 0L }
        return list.getOrNull(trial + 1)?.formattedPrice ?: getPrice()
    }

    /** The free trial's length as an ISO 8601 period ("P3D"), "" without a trial. */
    fun getTrialLength(): String = trialPhase()?.billingPeriod.orEmpty()

    /** The recurring billing period as an ISO 8601 period ("P1M"), "" for a lifetime plan. */
    fun getPeriodLength(): String = if (isLifetime()) "" else recurringPhase()?.billingPeriod.orEmpty()

    /** The unit of the billing period in words: "day", "week", "month" or "year"; "" if unknown. */
    fun getPeriodUnit(): String = periodUnit(getPeriodLength())

    companion object {
        @JvmStatic
        fun periodUnit(isoPeriod: String): String = when (isoPeriod.uppercase().lastOrNull()) {
            'D' -> if (isoPeriod.uppercase() == "P7D") "week" else "day"
            'W' -> "week"
            'M' -> "month"
            'Y' -> "year"
            else -> ""
        }
    }
}
