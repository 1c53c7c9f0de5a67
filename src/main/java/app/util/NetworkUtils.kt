package app.util

import android.content.Context
import android.graphics.Bitmap
import ixvelio.app.remove.network.model.CustomResult
import retrofit2.Response
import api.integrity.safeApiCall as checkedCall

/** Network call wrapping and result-image loading for the enhance screens. */
object NetworkUtils {

    /** Runs a retrofit call and wraps its outcome; see [api.integrity.safeApiCall]. */
    @JvmStatic
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    /** Untyped form: a Response is checked, a CustomResult passes through, other values succeed. */
    @JvmStatic
    @JvmName("safeApiCallUntyped")
    suspend fun safeApiCall(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    /** Decodes a result image given as base64, an address, a Uri or a path, off the main thread. */
    @JvmStatic
    suspend fun loadBitmap(context: Context, image: String?): Bitmap? = extensions.decodeBitmap(context, image)
}
