/*
 * Throwable with a message and nothing more, preserved by @Keep.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class QueryPurchasedFailedException(message: String) : Throwable(message)
