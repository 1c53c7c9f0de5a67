/*
 * Signs in with email and password, waits for a token, then fetches user info and passes both to
 * onSignInSuccess. A failed step or any thrown exception ends in signOut.
 */
package app.signin

import kotlinx.coroutines.flow.update

class TokenSignInCoroutine(
    private val owner: LoginViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        try {
            owner._uiState.update { old -> old.copy(true, false, false) }
            if (!signInWithEmailLink(email, password)) {
                owner.signOut()
                return
            }
            val token = owner.syncer.awaitTimeout()
            // A null or empty token stops here, so fetchUserInfo never gets an empty string.
            if (token.isNullOrEmpty()) {
                owner.signOut()
                return
            }
            val userInfo = owner.syncer.fetchUserInfo(token)
            if (userInfo != null) {
                owner.onSignInSuccess(userInfo, token)
            } else {
                owner.signOut()
            }
        } catch (e: Exception) {
            owner.signOut()
        }
    }
}
