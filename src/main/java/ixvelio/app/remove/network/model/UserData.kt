package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * Wraps the object under the user key, and that object may be null.
 */
@Keep
data class UserData(
    @b_2("user")
    val user: UserInfo?,
)
