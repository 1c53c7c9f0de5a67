/*
 * Fetches user info with a token from awaitTimeout, then syncs subscription state when a Firebase
 * user is signed in.
 */
package app.account

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

internal class SignInFirebaseCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        // A null token becomes empty, so fetchUserInfo is still called.
        val token = viewModel.savedState.awaitTimeout() ?: ""
        var userInfo = viewModel.savedState.fetchUserInfo(token)
        // Sync is skipped if userInfo is null or the named app has no current user;
        // FirebaseApp.getInstance throws if that app was never initialized.
        userInfo?.takeIf { FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null }
            ?.let { viewModel.savedState.syncSubscriptionState(it, token) }
    }
}
