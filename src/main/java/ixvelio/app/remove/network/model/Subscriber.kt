package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * All fields are nullable, so any subscription detail may be absent.
 */
@Keep
data class Subscriber(
    @b_2("expires_date")
    val expireDate: Long?,
    @b_2("start_date")
    val startDate: Long?,
    @b_2("subscription_id")
    val subscriptionId: String?,
    @b_2("subscription_plan_id")
    val subscriptionPlanId: String?,
    @b_2("update_url")
    val updateUrl: String?,
)
