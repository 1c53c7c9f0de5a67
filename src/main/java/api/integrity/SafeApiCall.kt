/*
 * Runs a Retrofit call once and turns it into a CustomResult. Unlike the retrying variant, it
 * copies the HTTP code into both errorCode and statusCode. Any thrown exception becomes an error
 * with errorCode 0, logged after a timestamped tag.
 */
package api.integrity

import logging.AppLogger
import kotlin.experimental.ExperimentalTypeInference
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

/**
 * This opt-in lets the compiler pick between overloads by the return type of the lambda.
 */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
suspend fun <T> safeApiCall(
    apiCall: suspend () -> Response<T>,
): CustomResult<T> {
    return try {
        val result = apiCall()
        val response = result.raw()
        if (response.isSuccessful) {
            val data = result.body()
            if (data != null) {
                CustomResult.Success(data)
            } else {
                // A successful response with a null body is still an Error, carrying the HTTP code
                // in both fields.
                CustomResult.Error(
                    errorCode = response.code, statusCode = response.code,
                    exception = Exception(response.message),
                    errorBody = result.errorBody()?.string(),
                )
            }
        } else {
            CustomResult.Error(
                errorCode = response.code, statusCode = response.code,
                exception = Exception(response.message), retryAfter = response.headers["retry-after"]?.toLongOrNull(),
                errorBody = result.errorBody()?.string(),
            )
        }
    } catch (e: Exception) {
        val tag = "end api call ${System.currentTimeMillis()}"
        AppLogger.logger.setTag("LogService")
        AppLogger.logger.log(tag)
        AppLogger.logger.logError(e)
        // statusCode is left at its default here, since no HTTP code exists for a thrown
        // exception.
        CustomResult.Error(0, exception = e)
    }
}
