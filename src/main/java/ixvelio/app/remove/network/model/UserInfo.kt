package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * Every field is nullable, including the nested subscriber.
 */
@Keep
data class UserInfo(
    @b_2("user_id")
    val userId: String?,
    @b_2("email")
    val email: String?,
    @b_2("subscriber")
    val subscriber: Subscriber?,
)
