package logging

import timber.log.Timber

/**
 * The app's logger, written on Timber. A tag set with [tag] or [setTag] applies to the next line
 * only, as with Timber.tag; lines without one go out under [DEFAULT_TAG]. Errors are logged at
 * error priority and warnings at warn priority; debug lines at debug priority. Whatever trees are
 * planted (the Application plants a DebugTree in debuggable builds) receive the lines.
 */
open class Logger {

    private val nextTag = ThreadLocal<String?>()

    /** Sets the tag of the next line only. */
    fun tag(tag: String): Logger {
        nextTag.set(tag)
        return this
    }

    /** Same as [tag], in the form Java callers read as a setter. */
    fun setTag(tag: String) {
        nextTag.set(tag)
    }

    private fun tree(): Timber.Tree {
        val tag = nextTag.get() ?: DEFAULT_TAG
        nextTag.remove()
        return Timber.tag(tag)
    }

    /** An informational line. */
    fun log(message: String) {
        tree().i(message)
    }

    /** [message] as a format with [args], the way Timber formats it. */
    fun log(message: String, vararg args: Any?) {
        tree().i(message, *args)
    }

    fun debug(message: String) {
        tree().d(message)
    }

    fun error(throwable: Throwable) {
        tree().e(throwable)
    }

    fun error(throwable: Throwable, message: String) {
        tree().e(throwable, message)
    }

    /** Timber's own short form, for callers that hold the logger as a tree. */
    fun e(throwable: Throwable, message: String) {
        tree().e(throwable, message)
    }

    fun logError(throwable: Throwable) {
        tree().e(throwable)
    }

    /** A failure that is expected now and then (a timeout, no network): logged as a warning. */
    fun logWarning(throwable: Throwable) {
        tree().w(throwable)
    }

    fun w(throwable: Throwable) {
        tree().w(throwable)
    }

    /** A failure worth reporting: logged at error priority with its stack trace. */
    fun reportError(throwable: Throwable) {
        tree().e(throwable)
    }

    fun logException(throwable: Throwable) {
        tree().e(throwable)
    }

    companion object {
        const val DEFAULT_TAG = "IxveLio"

        /** A logger for callers that reach it through this class; it writes where [AppLogger] does. */
        @JvmField
        val INSTANCE: Logger = Logger()

        fun logError(throwable: Throwable) {
            INSTANCE.logError(throwable)
        }
    }
}
