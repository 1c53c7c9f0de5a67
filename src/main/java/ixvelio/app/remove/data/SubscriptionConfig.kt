package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SUBSCRIPTION_CONFIG: how the paywall presents the plans. Every field may be missing.
 */
@Keep
data class SubscriptionConfig(
    @SerializedName("default_product_id")
    val defaultProductId: String? = null,
    @SerializedName("show_close_delay_in_second")
    val showCloseDelayInSecond: Int? = null,
    @SerializedName("show_free_trial")
    val showFreeTrial: Boolean? = null,
)
