/*
 * Signs a user in with a credential. It flags the UI state, gets a token, fetches user info and
 * saves it with the token. It signs out whenever the token or info is missing, or an exception is
 * thrown.
 */
package app.signin

import android.app.Activity
import logging.AppLogger
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.updateAndGet
import ixvelio.app.remove.network.model.UserInfo

class SignInCoroutine(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
    private val credential: AuthCredential,
) {
    suspend fun run() {
        // `copy` is positional: it sets the first state field to true and keeps the other two.
        viewModel._uiState.updateAndGet { it.copy(true, it.isLoginFailed, it.isLoggedIn) }

        try {
            val token = viewModel.subscriptionSyncer.reauthenticateAndRefresh(activity, credential)
            // Null and empty tokens both sign out before any user-info request is made.
            if (token.isNullOrEmpty()) {
                viewModel.signOut()
                return
            }

            when (val response: UserInfo? = viewModel.subscriptionSyncer.fetchUserInfo(token)) {
                null -> viewModel.signOut()
                else -> viewModel.saveUserInfo(response, token)
            }
        } catch (e: Exception) {
            AppLogger.error(e)
            viewModel.signOut()
        }
    }
}
