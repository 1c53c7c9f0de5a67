package app.ui.actions

/**
 * Steps of a hash chain in the usual 31-multiplier form: each step adds one field's hash to the
 * running value and multiplies the sum by the multiplier.
 */
object ActionUtils {
    /** (running + hash of [value]) * multiplier; a null string hashes as 0. */
    @JvmStatic
    fun hashString(value: String?, running: Int, multiplier: Int): Int = (running + (value?.hashCode() ?: 0)) * multiplier

    /** (running + [value]) * multiplier. */
    @JvmStatic
    fun hashInt(value: Int, running: Int, multiplier: Int): Int = (running + value) * multiplier

    /** (running + hash of [value]) * multiplier; null hashes as 0. */
    @JvmStatic
    fun hashAny(value: Any?, running: Int, multiplier: Int): Int = (running + (value?.hashCode() ?: 0)) * multiplier
}
