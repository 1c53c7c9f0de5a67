package app.util

import extensions.parseColor
import ixvelio.app.remove.network.model.CustomResult
import java.util.Calendar

/** The colour code picked in a colour list as a colour int; 0 when unreadable. See [parseColor]. */
fun String?.parseColorCode(): Int = parseColor()

/** Whether two moments (epoch milliseconds) fall on the same calendar day in the device's time zone. */
fun isSameDay(first: Long, second: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first }
    val b = Calendar.getInstance().apply { timeInMillis = second }
    return a.get(Calendar.ERA) == b.get(Calendar.ERA) &&
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}

/** The value of a successful result; null for a failure. */
fun <T> unwrapResult(result: Result<T>): T? = result.getOrNull()

/** The data of a successful result; null for an error. */
fun <T> unwrapResult(result: CustomResult<T>): T? = (result as? CustomResult.Success<T>)?.data
