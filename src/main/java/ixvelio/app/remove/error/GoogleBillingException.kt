package ixvelio.app.remove.error

import androidx.annotation.Keep

/**
 * Carries only a message; the constructor takes no cause to chain.
 */
@Keep
class GoogleBillingException(message: String) : Throwable(message)
