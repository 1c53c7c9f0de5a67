package util

/** Static null-safe flag check for Java callers. */
object Booleans {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
