package app.ui.actions

/** Hash chain step for any field; see [ActionUtils.hashAny]. */
object HashUtils {
    @JvmStatic
    fun combine(value: Any?, running: Int, multiplier: Int): Int = ActionUtils.hashAny(value, running, multiplier)
}
