/*
 * Describes a user's subscription as read from JSON: start and expiry times, the subscription and
 * plan ids, and an update link. Every field may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Subscriber(
    @SerializedName("expires_date")
    val expireDate: Long?,
    @SerializedName("start_date")
    val startDate: Long?,
    @SerializedName("subscription_id")
    val subscriptionId: String?,
    @SerializedName("subscription_plan_id")
    val subscriptionPlanId: String?,
    @SerializedName("update_url")
    val updateUrl: String?,
)
