/*
 * Gson-mapped reply carrying a nullable status string and a nullable user data payload.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("data") val userData: UserData?
)
