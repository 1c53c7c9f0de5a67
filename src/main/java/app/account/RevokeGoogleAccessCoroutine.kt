/*
 * First signs out through the view model's saved state. Then it builds a Google sign-in client on
 * the given activity, requesting an ID token and email, and revokes its access.
 */
package app.account

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal class RevokeGoogleAccessCoroutine(
    private val viewModel: AccountViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        viewModel.savedState.signOutFirebase()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        GoogleSignIn.getClient(activity, options).revokeAccess()
    }
}
