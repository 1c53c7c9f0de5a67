/*
 * Accepts only non-empty, all-digit strings whose value lies within 100..4032 inclusive.
 */
package promo.dialog

import android.text.TextUtils
import extensions.parseNumber

object DigitsRangeValidator : (String) -> Boolean {
    override fun invoke(input: String): Boolean = when {
        input.isNotEmpty() && TextUtils.isDigitsOnly(input) -> parseNumber(input) in 100..4032
        else -> false
    }
}
