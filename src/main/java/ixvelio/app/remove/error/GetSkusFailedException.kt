/*
 * Throwable subclass carrying just a message, protected from shrinking by @Keep.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class GetSkusFailedException(message: String) : Throwable(message)
