package app.core2

/** Static null-safe flag check for Java callers. */
object BooleanExtensions {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
