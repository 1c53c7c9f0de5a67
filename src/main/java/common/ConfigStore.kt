package common

import android.util.Log
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's recent log lines, kept in memory so the developer screen can copy them. Logging
 * reaches it through [tree], a Timber tree the app plants at start; only the last [MAX_LINES]
 * lines are kept.
 */
object ConfigStore {
    const val MAX_LINES = 500

    private val lines = ArrayDeque<String>()

    /** A copy of the kept lines, oldest first. */
    @JvmStatic
    val appLogs: List<String>
        get() = synchronized(lines) { lines.toList() }

    @JvmStatic
    fun add(line: String) {
        synchronized(lines) {
            lines.addLast(line)
            while (lines.size > MAX_LINES) lines.removeFirst()
        }
    }

    @JvmStatic
    fun clear() {
        synchronized(lines) { lines.clear() }
    }

    /** Records every log call as "time level/tag: message" (plus the error, if any). */
    @JvmField
    val tree: Timber.Tree = object : Timber.Tree() {
        private val format = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val level = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                else -> "A"
            }
            val time = synchronized(format) { format.format(Date()) }
            add("$time $level/${tag ?: "-"}: $message" + (t?.let { " (${it.javaClass.simpleName}: ${it.message})" } ?: ""))
        }
    }
}
