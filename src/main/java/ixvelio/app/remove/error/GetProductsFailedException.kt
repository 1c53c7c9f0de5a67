/*
 * Message-only Throwable; @Keep stops shrinking from removing or renaming it.
 */
package ixvelio.app.remove.error

import androidx.annotation.Keep

@Keep
class GetProductsFailedException(message: String) : Throwable(message)
