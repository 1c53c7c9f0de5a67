package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * LIMIT_CONFIG: the daily usage limits of free users. limitUsageServices names the services the
 * limit applies to; dailyLimits gives the uses per day by service or media type, with
 * defaultDailyLimit for any other.
 */
@Keep
data class UsageLimitConfig(
    @SerializedName("limit_usage_services")
    val limitUsageServices: Set<String>? = null,
    @SerializedName("daily_limits")
    val dailyLimits: Map<String, Int>? = null,
    @SerializedName("default_daily_limit")
    val defaultDailyLimit: Int? = null,
) {
    /** The number of uses per day allowed for [key] (a service id or a media type). */
    fun getCounter(key: String?): Int =
        key?.let { dailyLimits?.get(it) } ?: defaultDailyLimit ?: DEFAULT_DAILY_LIMIT

    companion object {
        const val DEFAULT_DAILY_LIMIT = 3
    }
}
