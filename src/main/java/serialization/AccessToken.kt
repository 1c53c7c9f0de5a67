package serialization

/**
 * A bearer token for the app's backend and the moment it stops being valid, in epoch
 * milliseconds. Made locally (a signed JWT) or handed out by the integrity exchange.
 */
data class AccessToken(
    @JvmField val value: String,
    @JvmField val expiresAt: Long,
) {
    /** True once [now] has reached the expiry time. */
    fun isExpired(now: Long = System.currentTimeMillis()): Boolean = now >= expiresAt
}
