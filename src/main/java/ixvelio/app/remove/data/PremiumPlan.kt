package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the PREMIUM_PLANS remote config: a store product the paywalls offer, in the order
 * they list it. Only the product id is required by the store; every flag may be missing.
 */
@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String? = null,
    /** "subs" for a subscription, "inapp" for a one-time purchase. */
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("show_at_save_options")
    val shouldShowAtSaveOptions: Boolean? = null,
    @SerializedName("is_best_offer")
    val isBestOffer: Boolean? = null,
    @SerializedName("tag")
    val tag: String? = null,
) {
    /** A one-time (lifetime) product rather than a subscription. */
    val isInApp: Boolean
        get() = type.equals(TYPE_IN_APP, ignoreCase = true)

    val isSubscription: Boolean
        get() = !isInApp

    companion object {
        const val TYPE_IN_APP = "inapp"
        const val TYPE_SUBS = "subs"
    }
}
