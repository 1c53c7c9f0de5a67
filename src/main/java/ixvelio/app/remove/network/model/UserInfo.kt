/*
 * Holds a user's id, email and nested Subscriber, all nullable. The Keep annotation stops the
 * shrinker from renaming or removing this class.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("subscriber")
    val subscriber: Subscriber?,
)
