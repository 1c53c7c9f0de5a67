package app.time

import com.lyft.kronos.KronosClock

/**
 * Network-synced time for subscription expiry checks: [cachedTime] is the clock's NTP time once a
 * sync has succeeded, and null before that, so callers can fall back to the device clock.
 */
class TimeProvider(val timeSource: KronosClock) {

    val cachedTime: Long?
        get() = timeSource.getCurrentNtpTimeMs()

    /** Syncs the clock now; true when it succeeded. */
    fun sync(): Boolean = timeSource.sync()
}
