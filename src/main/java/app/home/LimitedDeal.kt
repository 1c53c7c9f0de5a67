package app.home

import app.serialization.BillingPlan

/**
 * The limited-time offer home makes to a free user: one premium plan (the config's best offer) at
 * its store price, for [DURATION_MS] from the day the offer first appeared.
 *
 * [discountPercent] is what the plan saves against paying the weekly plan for the same period
 * (0 when the store gives no weekly price to compare with).
 */
data class LimitedDeal(
    val plan: BillingPlan,
    val discountPercent: Int,
    val endTimeMillis: Long,
) {
    val planId: String get() = plan.getPlanId()

    val price: String get() = plan.getPrice()

    /** Whole seconds left at [now], never below 0. */
    fun remainingSeconds(now: Long): Long = ((endTimeMillis - now) / 1000L).coerceAtLeast(0L)

    companion object {
        /** How long an offer lasts once it has appeared. */
        const val DURATION_MS = 24L * 60L * 60L * 1000L

        /** Formats a number of seconds as HH:MM:SS for the countdown. */
        @JvmStatic
        fun formatCountdown(seconds: Long): String {
            val s = seconds.coerceAtLeast(0L)
            return "%02d:%02d:%02d".format(s / 3600, (s / 60) % 60, s % 60)
        }
    }
}
