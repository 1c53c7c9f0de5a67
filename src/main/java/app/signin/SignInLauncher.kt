/*
 * Starts one of three sign-in flows when invoked, and each flow first resolves the hosting
 * activity from the context. Variant 0 launches the Firebase provider coroutine in the view
 * model's scope. Variant 1 opens the Google sign-in screen and waits for an activity result. Any
 * other variant registers a Facebook callback and starts the Facebook login with email and profile
 * permissions.
 */
package app.signin

import androidx.lifecycle.viewModelScope
import android.content.Context

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import app.data.CoroutineScopeProvider

import kotlinx.coroutines.launch

class SignInLauncher(
    private val owner: LoginViewModel,
    private val host: Context,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val activity = CoroutineScopeProvider.findActivity(host)
                owner.viewModelScope.launch {
                    FirebaseSignInCoroutine(activity, owner).run()
                }
            }
            1 -> {
                val activity = CoroutineScopeProvider.findActivity(host)
                val signIn = GoogleSignIn.getClient(
                    activity,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .requestEmail()
                        .build()
                )
                // The result comes back to the activity's onActivityResult with request code 1.
                activity.startActivityForResult(signIn.signInIntent, 1)
            }
            else -> {
                val activity = CoroutineScopeProvider.findActivity(host)
                // The callback is registered before login starts so that it is in place to receive
                // the result.
                LoginManager.getInstance().registerCallback(
                    owner.callbackManager.value,
                    FacebookLoginCallback(owner, activity)
                )
                LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
            }
        }
    }
}
