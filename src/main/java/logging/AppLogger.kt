package logging

/**
 * The app's logger instance. Callers reach it as AppLogger itself (AppLogger.error(e)), or through
 * the fields logger, instance, LOGGER and tree, which all hold this same object.
 */
object AppLogger : Logger() {
    @JvmField
    val logger: Logger = this

    @JvmField
    val instance: Logger = this

    @JvmField
    val LOGGER: Logger = this

    @JvmField
    val tree: Logger = this
}
