package ixvelio.app.remove.network.model

import kh.n_2

import lh.b_2

/**
 * Out-variance plus Nothing lets Error stand wherever any CustomResult<T> is expected.
 */
sealed class CustomResult<out T> {

    data class Success<out T>(val data: T) : CustomResult<T>()

    data class Error(
        val errorCode: Int,
        val exception: Exception,
        val statusCode: Int? = null,
        val retryAfter: Long? = null,
        val errorBody: String? = null
    ) : CustomResult<Nothing>() {
        // Parses the error body as JSON; null when it cannot be parsed
        val errorMessage: ErrorMessage?
            get() = try {
                n_2().c(errorBody, ErrorMessage::class.java)
            } catch (e: Exception) {
                // Parse failures are swallowed here, and the getter reruns on every read.
                null
            }
    }

    data class ErrorMessage(
        @b_2("error")
        val message: String?,
        @b_2("error_code")
        val errorCode: Int?
    )

}
