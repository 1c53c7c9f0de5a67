package app.signin

import android.app.Activity

import com.google.firebase.FirebaseApp

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class FirebaseSignInCoroutine(
    private val host: Activity,
    private val owner: LoginViewModel
) {
    suspend fun run() {
        try {
            val firebase = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            // A pending sign-in result, when present, is awaited instead of starting a new attempt.
            val pending = firebase.pendingAuthResult
            val firebase1 = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            val callbackManager = owner.callbackFactory
            // A new provider is built from the shared builder on each attempt.
            val result = pending?.await() ?: firebase1.startActivityForSignInWithProvider(host, callbackManager.value.build()).await()
            // A null user ends the flow through signOut.
            if (result.user == null) {
                owner.signOut()
                return
            }
            owner._uiState.update { old -> old.copy(true, false, false) }
            // A missing token becomes an empty string, which is still passed to fetchUserInfo.
            val token = owner.syncer.awaitTimeout() ?: ""
            val userInfo = owner.syncer.fetchUserInfo(token)
            if (userInfo != null) {
                owner.onSignInSuccess(userInfo, token)
            } else {
                owner.signOut()
            }
        } catch (e: CancellationException) {
            // Only a cancelled job stops here; a timed-out token wait still ends in signOut.
            currentCoroutineContext().ensureActive()
            owner.signOut()
        } catch (e: Exception) {
            // Any other thrown failure, including an aborted provider flow, ends in signOut.
            owner.signOut()
        }
    }
}
