package app.signin

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import ixvelio.app.remove.network.model.UserInfo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** The sign-in work LoginViewModel starts in its scope. */
object LoginJobs {

    /** Stores the signed-in user (UserInfoSaveJob). */
    @JvmStatic
    fun saveUserInfo(viewModel: LoginViewModel, userInfo: UserInfo, token: String) {
        viewModel.viewModelScope.launch { UserInfoSaveJob(viewModel, userInfo, token).run() }
    }

    /** Signs in with the e-mail link that came back for [email] (TokenSignInCoroutine). */
    @JvmStatic
    fun signInWithEmailLink(viewModel: LoginViewModel, email: String, link: String) {
        viewModel.viewModelScope.launch { TokenSignInCoroutine(viewModel, email, link).run() }
    }

    /** Sends the sign-in link to [email]; the state shows the sending and, after it, the sent address. */
    @JvmStatic
    fun sendSignInLink(viewModel: LoginViewModel, email: String) {
        viewModel.viewModelScope.launch {
            viewModel._uiState.update { LoginUiState.`copy$default`(it, false, false, false, true, false, null, 0x27) }
            val sent = try {
                val settings = ActionCodeSettings.newBuilder()
                    .setUrl("https://" + AppContextProvider.getContext().packageName + "/sign_in")
                    .setHandleCodeInApp(true)
                    .setAndroidPackageName(AppContextProvider.getContext().packageName, false, null)
                    .build()
                signInAuth().sendSignInLinkToEmail(email, settings).await()
                AppPrefs.putString(AppContextProvider.getContext(), "SIGN_IN_EMAIL", email)
                true
            } catch (e: Exception) {
                false
            }
            viewModel._uiState.update {
                LoginUiState.`copy$default`(it, false, !sent, false, false, sent, if (sent) email else null, 0x05)
            }
        }
    }
}

/** The sign-in Firebase app's auth. */
internal fun signInAuth(): FirebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))

/**
 * Signs in with an e-mail sign-in link; false when the link is not one, or when the sign-in gives
 * no user.
 */
suspend fun signInWithEmailLink(email: String, link: String): Boolean {
    val auth = signInAuth()
    if (!auth.isSignInWithEmailLink(link)) return false
    val result = auth.signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link)).await()
    return result.user != null
}

/**
 * Facebook's login result: a login signs in to Firebase with its access token (SignInCoroutine);
 * a cancel or an error ends the attempt signed out.
 */
class FacebookLoginCallback(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
        viewModel.viewModelScope.launch { SignInCoroutine(viewModel, activity, credential).run() }
    }

    override fun onCancel() {
        viewModel.signOut()
    }

    override fun onError(error: FacebookException) {
        viewModel.signOut()
    }
}
