package app.passport.ui

import android.content.res.Resources
import ixvelio.app.remove.R

/** Billing periods in words. */
object BillingPeriods {

    /**
     * An ISO 8601 period such as "P3D", "P1W", "P1M" or "P1Y" in words ("3 days", "1 week"); an
     * empty string for an empty or unreadable period.
     */
    @JvmStatic
    fun format(resources: Resources, isoPeriod: String?): String {
        val match = PERIOD.matchEntire(isoPeriod.orEmpty().uppercase()) ?: return ""
        val count = match.groupValues[1].toIntOrNull() ?: return ""
        val plural = when (match.groupValues[2]) {
            "D" -> if (count == 7) return resources.getQuantityString(R.plurals.billing_period_week, 1, 1) else R.plurals.billing_period_day
            "W" -> R.plurals.billing_period_week
            "M" -> R.plurals.billing_period_month
            "Y" -> R.plurals.billing_period_year
            else -> return ""
        }
        return resources.getQuantityString(plural, count, count)
    }

    private val PERIOD = Regex("P(\\d+)([DWMY])")
}
