package flags

/**
 * Process-wide flags about which screens are open.
 */
object ScreenFlags {
    /** True while the home screen exists (from its first composition until it is destroyed). */
    @JvmField
    @Volatile
    var HOME_IS_ACTIVE: Boolean = false
}
