package api.integrity

import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response
import kotlin.experimental.ExperimentalTypeInference

/**
 * [safeApiCall] for a call whose result type is not declared: a retrofit [Response] is checked as
 * [safeApiCall] does, a [CustomResult] is returned as it is, and any other value counts as a
 * successful result. Exceptions become an Error with code 0, as in [safeApiCall].
 */
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("safeApiCallUntyped")
@Suppress("UNCHECKED_CAST")
suspend fun safeApiCall(apiCall: suspend () -> Any?): CustomResult<Any?> {
    var passthrough: CustomResult<Any?>? = null
    val checked = safeApiCall<Any?> {
        when (val value = apiCall()) {
            is Response<*> -> value as Response<Any?>
            is CustomResult<*> -> {
                passthrough = value as CustomResult<Any?>
                Response.success<Any?>(Unit)
            }
            else -> {
                passthrough = CustomResult.Success(value)
                Response.success<Any?>(Unit)
            }
        }
    }
    return passthrough ?: checked
}

/** This call run through [safeApiCall]. */
suspend fun <T> (suspend () -> Response<T>).safeApiCall(): CustomResult<T> = safeApiCall(this)
