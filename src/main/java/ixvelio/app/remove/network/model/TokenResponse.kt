package ixvelio.app.remove.network.model

import lh.b_2

/**
 * Both fields are non-nullable, and the exp key fills expiredAtInSeconds.
 */
data class TokenResponse(
    @b_2("token")
    val token: String,
    @b_2("exp")
    val expiredAtInSeconds: Long,
)
