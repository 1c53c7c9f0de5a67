package extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Null-safe boolean and text helpers shared across the app. A null Boolean counts as false
 * everywhere here.
 */

/** The value itself, or false when it is null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** True when the text is neither null nor empty; a true result also proves it non-null. */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * Reads a whole decimal number. Text that is not a number gives 0, and a number too large for an
 * Int is capped at Int.MAX_VALUE (or Int.MIN_VALUE when negative).
 */
fun parseNumber(text: String?): Int {
    val trimmed = text?.trim().orEmpty()
    trimmed.toIntOrNull()?.let { return it }
    if (trimmed.isEmpty()) return 0
    val digits = trimmed.removePrefix("-").removePrefix("+")
    if (digits.isEmpty() || !digits.all { it.isDigit() }) return 0
    return if (trimmed.startsWith("-")) Int.MIN_VALUE else Int.MAX_VALUE
}
