/*
 * Throwable holding only its message; @Keep preserves the class name.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class LegacyPurchaseFailedException(message: String) : Throwable(message)
