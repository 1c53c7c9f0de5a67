package app.billing

import app.core2.ColorUtils
import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response

/**
 * Runs the server call [block] and gives its outcome as a CustomResult: a failure (an exception or
 * an unsuccessful response) comes back as CustomResult.Error rather than being thrown.
 */
suspend fun <T> runSuspendCatching(block: suspend () -> Response<T>): CustomResult<T> =
    ColorUtils.safeCall(block)
