/*
 * Wraps the user object of a reply, which may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserData(
    @SerializedName("user")
    val user: UserInfo?,
)
