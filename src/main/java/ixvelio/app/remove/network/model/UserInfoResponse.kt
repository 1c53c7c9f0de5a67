package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import lh.b_2

/**
 * Both fields are nullable, so callers must handle a missing status or data.
 */
@Keep
data class UserInfoResponse(
    @b_2("status") val status: String?,
    @b_2("data") val userData: UserData?
)
