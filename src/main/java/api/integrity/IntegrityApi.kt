/*
 * Sends an integrity payload as a form-encoded POST, relative to the base URL, and receives a
 * token response.
 */
package api.integrity

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ixvelio.app.remove.network.model.TokenResponse

interface IntegrityApi {
    @POST("integrity-service/v1/verify")
    @FormUrlEncoded
    suspend fun verifyIntegrity(@Field("payload") payload: String): Response<TokenResponse>
}
