/*
 * Message-only Throwable subclass, kept intact by @Keep during code shrinking.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class PurchaseFailedException(message: String) : Throwable(message)
