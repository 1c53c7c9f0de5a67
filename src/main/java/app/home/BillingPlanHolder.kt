package app.home

/**
 * The clock home's daily counters are kept by (see SaveCounterInitializer): the synced network
 * time of [timeProvider] when there is one.
 */
class BillingPlanHolder(@JvmField val timeProvider: TimeProvider) {

    /** The holder is its own plan clock: callers read billingPlan.timeProvider and billingPlan.currentTimeMillis(). */
    val billingPlan: BillingPlanHolder
        get() = this

    /** The synced time in ms, or null when the clock has not synced. */
    fun currentTimeMillis(): Long? = timeProvider.cachedTime
}
