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

        /**
         * The largest saving among [plans] against the weekly plan, in percent (0 when there is no
         * weekly plan to compare with).
         */
        @JvmStatic
        fun bestDiscount(plans: List<BillingPlan>): Int {
            val weekly = plans.firstOrNull { it.getPeriodLength().equals("P1W", ignoreCase = true) }
            return plans.maxOfOrNull { discountAgainst(it, weekly) } ?: 0
        }

        /** What [plan] saves against paying [weekly] for the same period, in percent. */
        @JvmStatic
        fun discountAgainst(plan: BillingPlan, weekly: BillingPlan?): Int {
            if (weekly == null || weekly === plan) return 0
            val days = periodDays(plan.getPeriodLength())
            val weeklyMicros = recurringMicros(weekly)
            val planMicros = recurringMicros(plan)
            if (days <= 0 || weeklyMicros <= 0L || planMicros <= 0L) return 0
            val full = weeklyMicros * days / 7.0
            return ((1.0 - planMicros / full) * 100.0).toInt().coerceIn(0, 99)
        }

        private fun recurringMicros(plan: BillingPlan): Long =
            plan.productDetails.subscriptionOfferDetails
                ?.flatMap { it.pricingPhases.pricingPhaseList }
                ?.lastOrNull { it.priceAmountMicros > 0L }
                ?.priceAmountMicros ?: 0L

        private fun periodDays(iso: String): Int {
            val match = Regex("P(\\d+)([DWMY])", RegexOption.IGNORE_CASE).matchEntire(iso) ?: return 0
            val n = match.groupValues[1].toInt()
            return when (match.groupValues[2].uppercase()) {
                "D" -> n
                "W" -> n * 7
                "M" -> n * 30
                else -> n * 365
            }
        }
    }
}
