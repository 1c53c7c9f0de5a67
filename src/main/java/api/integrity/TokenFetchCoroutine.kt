package api.integrity

import serialization.AccessToken as TokenInfo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TokenFetchCoroutine(
    private val repository: TokenManager,
) : suspend (CoroutineScope) -> TokenInfo? {
    /** The form the interceptors hand to runBlocking; the continuation is runBlocking's own. */
    constructor(repository: TokenManager, continuation: Any?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope): TokenInfo? = invoke()

    // Exchanges an integrity token for an access token; any failure is logged and yields null.
    suspend operator fun invoke(): TokenInfo? {
        // Each stage returns null on its own failure, so a later stage never runs without the
        // earlier result.
        val integrityToken = try {
            repository.integrityProvider.getIntegrityToken()
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        val response = try {
            repository.tokenStore.verifyIntegrity(integrityToken)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        try {
            // A non-2xx reply has no body, which gives null. Seconds become milliseconds, e.g. 90
            // → 90000.
            return response.body()?.let {
                TokenInfo(
                    it.token,
                    TimeUnit.SECONDS.toMillis(it.expiredAtInSeconds)
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }
}
