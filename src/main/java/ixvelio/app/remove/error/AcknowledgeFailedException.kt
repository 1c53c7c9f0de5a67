/*
 * Throwable subclass with only a message, kept intact by @Keep.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class AcknowledgeFailedException(message: String) : Throwable(message)
