package app.binding2

import app.serialization.BillingPlan
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

// The names the purchase step reads a plan by.

/** The store product id of the plan. */
val BillingPlan.productId: String
    get() = getPlanId()

/** The subscription offer to buy: the first one the store lists; null for a one-time product. */
val BillingPlan.offerDetails: ProductDetails.SubscriptionOfferDetails?
    get() = productDetails.subscriptionOfferDetails?.firstOrNull()

/** Plans come with the store's product details, so there are no older sku details. */
val BillingPlan.skuDetails: SkuDetails?
    get() = null
