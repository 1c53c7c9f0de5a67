package conditions

/** Null-safe checks for Java and Kotlin callers alike. */
object Conditions {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
