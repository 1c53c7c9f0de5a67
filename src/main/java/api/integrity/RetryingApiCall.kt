/*
 * Runs a Retrofit call and turns its outcome into a CustomResult, trying again only after a socket
 * timeout. HTTP errors, successful responses without a body and unexpected exceptions all get
 * status 1400. Timeouts and refused connections get 1500, and unknown hosts and SSL failures get
 * 1600.
 */
package api.integrity

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import logging.AppLogger
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

suspend fun <T : Any> retryingApiCall(
    apiCall: suspend () -> Response<T>
): CustomResult<T> {
    // Only socket timeouts are retried; every other outcome returns at once.
    repeat(MAX_RETRIES + 1) {
        try {
            val result = apiCall()
            val response = result.raw()
            if (response.isSuccessful) {
                val data = result.body()
                // A 2xx response whose body is null, for example a 204, is still reported as an
                // error, with the HTTP code as errorCode.
                return if (data != null) {
                    CustomResult.Success(data)
                } else {
                    CustomResult.Error(
                        statusCode = 1400,
                        exception = Exception(response.message),
                        errorCode = response.code,
                        errorBody = result.errorBody()?.string(),
                    )
                }
            }
            // The retry-after header is parsed as a Long, and a missing or non-numeric value gives
            // null.
            return CustomResult.Error(
                statusCode = 1400,
                exception = Exception(response.message),
                errorCode = response.code,
                retryAfter = response.headers["retry-after"]?.toLongOrNull(),
                errorBody = result.errorBody()?.string(),
            )
        } catch (e: SocketTimeoutException) {
            AppLogger.logger.logError(e)
            // The lambda parameter is the zero-based attempt index. With MAX_RETRIES = 1, a first
            // timeout (it = 0) falls through to a second attempt, and a second timeout (it = 1)
            // returns status 1500.
            if (it == MAX_RETRIES) return CustomResult.Error(errorCode = 0, exception = e, statusCode = 1500)
        } catch (e: UnknownHostException) {
            AppLogger.logger.logWarning(e)
            return CustomResult.Error(errorCode = 0, exception = e, statusCode = 1600)
        } catch (e: SSLException) {
            AppLogger.logger.logWarning(e)
            return CustomResult.Error(errorCode = 0, exception = e, statusCode = 1600)
        } catch (e: ConnectException) {
            AppLogger.logger.logWarning(e)
            return CustomResult.Error(errorCode = 0, exception = e, statusCode = 1500)
        } catch (e: Exception) {
            AppLogger.logger.logError(e)
            return CustomResult.Error(errorCode = 0, exception = e, statusCode = 1400)
        }
    }

    AppLogger.logger.logError(Exception("Unable to execute api call"))
    return CustomResult.Error(0, Exception("Unable to execute api call"))
}

/**
 * Counts the extra attempts after the first one, since repeat runs MAX_RETRIES + 1 times.
 */
private const val MAX_RETRIES = 1
