/*
 * Syncs subscription state from the backend into AppPrefs and manages the Firebase session of the
 * "sign_in_firebase" app. fetchUserInfo and fetchUpdatePaymentUrl only read from the API and
 * return null on an error result, while syncSubscriptionState persists an already fetched UserInfo
 * together with the JWT. reauthenticateAndRefresh chains reauthentication with a forced ID-token
 * refresh, each wait capped at 30 seconds, and signOutFirebase clears the stored session state.
 */
package app.billing

import android.app.Activity
import api.integrity.ApiService
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import api.integrity.safeApiCall
import app.home.TimeProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.UserInfo

/**
 * Handles subscription data synchronization (fetching user info from backend, persisting to AppPrefs),
 * Firebase reauthentication, and sign-out.
 */
class SubscriptionSyncer(
    private val apiService: ApiService,
    private val timeProvider: TimeProvider
) {

    /**
     * Fetch user info silently — returns data but does NOT persist to AppPrefs.
     */
    suspend fun fetchUserInfo(token: String): UserInfo? {
        // Error results become null, and so does a success whose userData or user is null, so
        // callers cannot tell a failed call from an empty one.
        return when (val response = safeApiCall { apiService.getUserInfo("Bearer $token") }) {
            is CustomResult.Error -> {
                null
            }
            is CustomResult.Success -> {
                val userInfo = response.data.userData?.user
                userInfo
            }
        }
    }

    /**
     * Persist the Firebase JWT token and the subscription state of [userInfo] to local storage.
     */
    suspend fun syncSubscriptionState(userInfo: UserInfo, firebaseJwtToken: String) {
        AppPrefs.saveFirebaseJwtToken(firebaseJwtToken)
        // Missing subscriber fields are written as empty strings, so earlier stored values are
        // overwritten rather than kept.
        val subscriptionId = userInfo.subscriber?.subscriptionId ?: ""
        AppPrefs.putString2(AppContextProvider.appContext(), "WEB_SUBSCRIPTION_ID", subscriptionId)
        val screenUrl = userInfo.subscriber?.updateUrl ?: ""
        AppPrefs.putString2(AppContextProvider.appContext(), "UPDATE_PAYMENT_URL", screenUrl)
        // expireDate is in seconds, so 1700000000 becomes 1700000000000 ms; with no expiry the 0
        // ms result makes the subscription inactive.
        val expiryMs = userInfo.subscriber?.expireDate?.let {
            TimeUnit.SECONDS.toMillis(it.toLong())
        } ?: 0L
        // Uses the provider's cached time first, refreshes its source once if that is absent, and
        // falls back to the device clock if it is still missing.
        val currentTimeMillis = timeProvider.cachedTime ?: run {
            timeProvider.timeSource.refresh()
            timeProvider.cachedTime ?: System.currentTimeMillis()
        }
        // The expiry must be strictly later than now, so an expiry equal to the current time
        // counts as inactive.
        val isActive = expiryMs > currentTimeMillis
        AppPrefs.saveHasActiveSubscription(isActive)
        AppPrefs.saveSubscribeExpireDate(expiryMs)
    }

    /**
     * Fetch the update payment URL from the API without touching AppPrefs.
     */
    suspend fun fetchUpdatePaymentUrl(token: String): String? {
        // Unlike fetchUserInfo, the token is passed on without a Bearer prefix.
        val result = safeApiCall { apiService.getSubscription(token) }
        return if (result is CustomResult.Success) {
            val url = result.data.updateUrl
            url
        } else {
            null
        }
    }

    // =========================================================================
    // Firebase reauthentication
    // =========================================================================

    suspend fun reauthenticate(activity: Activity, credential: AuthCredential): Boolean {
        // If the listener never fires, withTimeout throws TimeoutCancellationException after 30 s
        // instead of returning false.
        return withTimeout(TIMEOUT_MS) {
            suspendCancellableCoroutine { cont ->
                val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                // With no signed-in user the elvis branch resumes false at once; the listener is
                // scoped to the activity, so it is dropped if the activity stops first.
                auth.currentUser
                    ?.reauthenticate(credential)
                    ?.addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful) {
                            cont.resume(true)
                        } else {
                            cont.resume(false)
                        }
                    }
                    ?: cont.resume(false)
            }
        }
    }

    /**
     * Reauthenticate and, on success, fetch a fresh token; null when reauthentication fails.
     */
    suspend fun reauthenticateAndRefresh(
        activity: Activity,
        credential: AuthCredential
    ): String? {
        val success = reauthenticate(activity, credential)
        // A failed reauthentication skips the token refresh entirely.
        if (!success) return null
        return awaitTimeout()
    }

    // =========================================================================
    // Sign out
    // =========================================================================

    suspend fun signOutFirebase() {
        // The local subscription flags are reset after the Firebase sign-out so the app reads as
        // unsubscribed, and the JWT is blanked rather than removed.
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        auth.signOut()
        AppPrefs.saveHasActiveSubscription(false)
        AppPrefs.saveSubscribeExpireDate(0L)
        AppPrefs.saveFirebaseJwtToken("")
    }

    suspend fun awaitTimeout(): String? =
        withTimeout(TIMEOUT_MS) {
            // getIdToken(true) forces a fresh token from the server rather than a cached one; a
            // failed task, a null result or a missing user all resume null.
            suspendCancellableCoroutine { cont ->
                FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
                    ?.getIdToken(true)
                    ?.addOnCompleteListener { task ->
                        cont.resume(if (task.isSuccessful) task.result?.token else null)
                    }
                    ?: cont.resume(null)
            }
        }

    companion object {
        /**
         * Shared 30-second limit for both Firebase waits.
         */
        private const val TIMEOUT_MS = 30000L
    }
}
