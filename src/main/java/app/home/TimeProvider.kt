package app.home

import com.lyft.kronos.KronosClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's trusted clock: the network time that [KronosClock] keeps in step with a time server,
 * so that daily counters and expiry checks do not follow a device clock the user has moved.
 *
 * [cachedTime] is the synced time, or null while no sync has succeeded; callers then fall back to
 * the device clock themselves.
 */
class TimeProvider(private val clock: KronosClock) {

    /** The source that can be asked to sync again (see [TimeSource.refresh]). */
    @JvmField
    val timeSource: TimeSource = TimeSource(clock)

    /** The synced time in ms, or null before the first successful sync. */
    val cachedTime: Long?
        get() = clock.currentNtpTimeMs

    /** Syncs with the time server off the main thread; true when the sync succeeded. */
    suspend fun sync(): Boolean = withContext(Dispatchers.IO) { timeSource.refresh() }

    /** The synced time, or null. */
    fun currentTimeMillis(): Long? = cachedTime

    /** The clock's sync, under the name its callers use. */
    class TimeSource(private val clock: KronosClock) {
        /** Syncs now (blocking); true when it succeeded. A failing sync only leaves the time unsynced. */
        fun refresh(): Boolean = try {
            clock.sync()
        } catch (e: RuntimeException) {
            false
        }
    }
}
