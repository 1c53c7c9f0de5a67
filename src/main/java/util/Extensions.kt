package util

import kotlin.experimental.ExperimentalTypeInference
import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response
import api.integrity.safeApiCall as checkedCall

/** Static forms of the null-safe flag check and the wrapped network call. */
object Extensions {

    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** Runs a retrofit call and wraps its outcome; see [api.integrity.safeApiCall]. */
    @OptIn(ExperimentalTypeInference::class)
    @OverloadResolutionByLambdaReturnType
    @JvmStatic
    suspend fun <T> safeCall(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    /** Untyped form: a Response is checked, a CustomResult passes through, other values succeed. */
    @OptIn(ExperimentalTypeInference::class)
    @OverloadResolutionByLambdaReturnType
    @JvmStatic
    @JvmName("safeCallUntyped")
    suspend fun safeCall(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)
}
