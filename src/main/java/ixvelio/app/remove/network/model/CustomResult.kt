/*
 * Sealed outcome type: Success wraps a value of T, while Error carries a code, an exception and
 * optional status, retry delay and raw body.
 */
package ixvelio.app.remove.network.model

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

sealed class CustomResult<out T> {

    data class Success<out T>(val data: T) : CustomResult<T>()

    /**
     * Extending CustomResult<Nothing> lets one Error fit any CustomResult<T> through the covariant
     * out parameter.
     */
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
                // A new Gson is built on every read, and a null errorBody yields null.
                Gson().fromJson(errorBody, ErrorMessage::class.java)
            } catch (e: Exception) {
                null
            }
    }

    data class ErrorMessage(
        @SerializedName("error")
        val message: String?,
        @SerializedName("error_code")
        val errorCode: Int?
    )

}
