/*
 * Fetches a Play Integrity token in two suspended steps: it first prepares a token provider for a
 * fixed cloud project number, then requests a token bound to a request value built from this app's
 * details. The request value is the Base64 text of a JSON object with the package name, a fixed
 * version string and the current time. A failed preparation makes the method return an empty
 * string, while a failed token request throws.
 */
package api.integrity

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger

class IntegrityTokenFetcher(val context: Context) {

    suspend fun getIntegrityToken(): String {
        // A preparation failure resumes with null instead of an exception, so this first step
        // never throws and the null check below handles it.
        val tokenProvider = suspendCancellableCoroutine<StandardIntegrityManager.StandardIntegrityTokenProvider?> { continuation ->
            val standardIntegrityManager = IntegrityManagerFactory.createStandard(context)
            standardIntegrityManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(719234618152L).build()
            ).addOnSuccessListener { tokenProvider ->
                continuation.resume(tokenProvider)
            }.addOnFailureListener {
                continuation.resume(null)
            }
        }

        // Without a prepared provider no token can be requested
        if (tokenProvider == null) {
            return ""
        }

        val appName = context.packageName
        val version = "6.8.0"
        val json = JsonObject()
        json.addProperty("package_name", appName)
        json.addProperty("version", version)
        // The millisecond timestamp makes the request value differ on each call, even when the
        // package and version are unchanged.
        json.addProperty("timestamp", System.currentTimeMillis())

        // Base64.DEFAULT wraps long output and ends it with a newline, and that exact text is what
        // gets logged and sent as the request hash.
        val bodyHash = json.toString().toByteArray().let {
            Base64.encodeToString(
                it,
                Base64.DEFAULT,
            )
        }
        AppLogger.logger.setTag("LogService")
        AppLogger.logger.log(bodyHash)

        val tokenResponse = tokenProvider.request(
            StandardIntegrityManager.StandardIntegrityTokenRequest.builder().setRequestHash(bodyHash)
                .build()
        )

        // A failure here resumes with the exception, so the caller sees it thrown rather than
        // getting an empty token.
        val token = suspendCancellableCoroutine<String> { continuation ->
            tokenResponse.addOnSuccessListener { response ->
                continuation.resume(response.token())
            }.addOnFailureListener {
                continuation.resumeWithException(
                    it
                )
            }
        }

        return token
    }
}
