/*
 * Runs sign-in through a view model: the typed e-mail address is trimmed and sent with
 * sendSignInLink, and each provider button gets a SignInLauncher. A link in the intent data,
 * whether on first creation or in a later intent, goes to handleEmailLink. The view model's state
 * is read twice, once by a collector that passes each state to UiStateCollector while the screen
 * is started, and once by Compose to draw the form. Google's answer comes back through
 * onActivityResult as an ID token, which becomes a Firebase credential that SignInCoroutine signs
 * in with.
 */
package ixvelio.app.remove.screen.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionSyncer
import app.context.AppContextProvider
import app.signin.ContinueButtonContent
import app.signin.LoginUiState
import app.signin.LoginViewModel
import app.signin.SignInCoroutine
import app.signin.SignInLauncher
import app.signin.UiStateCollector
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.GoogleAuthProvider
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Signing in: with a link sent to an e-mail address, or with Google, Facebook or Apple, all
 * through the sign-in Firebase app. A successful sign-in closes the screen (closeOrShowSplash).
 * An e-mail sign-in link opening the app (ACTION_VIEW data) is handled on arrival.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * ViewModelProvider hands back the instance already stored for this activity, so the factory,
     * which takes SubscriptionSyncer from Koin's global context, only runs when no view model
     * exists yet, for example not after a rotation.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LoginViewModel(GlobalContext.get().get<SubscriptionSyncer>()) as T
        })[LoginViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before collection starts; whatever state it produces is delivered once the
        // collector below is running.
        intent?.data?.toString()?.let { viewModel.handleEmailLink(it) }
        // repeatOnLifecycle stops collecting when the screen stops and starts a fresh collection
        // each time it is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel._uiState.collect { state ->
                    @Suppress("UNCHECKED_CAST")
                    (UiStateCollector(this@LoginActivity, null) as suspend (Any?) -> Unit).invoke(state)
                }
            }
        }
        setContent {
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize().testTag("login_screen")) {
                    LoginContent()
                }
            }
        }
    }

    /**
     * A link opened while this activity already exists arrives here instead of onCreate; only the
     * new intent's data is read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.toString()?.let { viewModel.handleEmailLink(it) }
    }

    @androidx.compose.runtime.Composable
    private fun LoginContent() {
        // The cast assumes _uiState is a StateFlow; collectAsState recomposes the form on every
        // new state.
        val state by (viewModel._uiState as StateFlow<LoginUiState>).collectAsState()
        // remember seeds the field once from sentEmail, so later changes to sentEmail do not
        // overwrite what the user types.
        var email by remember { mutableStateOf(state.sentEmail.orEmpty()) }
        Column(
            modifier = Modifier.statusBarsPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = { Text(stringResource(R.string.login_email_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("login_email"),
            )
            // The button is off while the field is blank or a send or sign-in is running, so the
            // same link is not requested twice.
            Button(
                onClick = { viewModel.sendSignInLink(email.trim()) },
                enabled = email.isNotBlank() && !state.sendingEmail && !state.isLoading,
                modifier = Modifier.fillMaxWidth().testTag("login_continue"),
            ) { ContinueButtonContent(state.sendingEmail || state.isLoading, state.isEmailSent) }
            if (state.isEmailSent) {
                Text(stringResource(R.string.login_email_sent, state.sentEmail.orEmpty()))
            }
            if (state.isLoginFailed) {
                Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
            }
            // Each launcher gets the view model, this activity and a number of its own.
            OutlinedButton(onClick = SignInLauncher(viewModel, this@LoginActivity, 1), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_with_google))
            }
            OutlinedButton(onClick = SignInLauncher(viewModel, this@LoginActivity, 2), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_with_facebook))
            }
            OutlinedButton(onClick = SignInLauncher(viewModel, this@LoginActivity, 0), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login_with_apple))
            }
            TextButton(onClick = { finish() }) { Text(stringResource(R.string.common_close)) }
        }
    }

    @Deprecated("Google sign-in answers through the activity result of request 1.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code other than Google's goes to the view model's callbackManager.
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            viewModel.callbackManager.value.onActivityResult(requestCode, resultCode, data)
            return
        }
        // Reading the result of a failed or cancelled Google sign-in task throws; every exception
        // here becomes a null token.
        val idToken = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).result?.idToken
        } catch (e: Exception) {
            null
        }
        // Without a token there is no credential to sign in with, so the view model signs out.
        if (idToken == null) {
            viewModel.signOut()
            return
        }
        // Only the ID token is passed; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The sign-in runs in the view model's scope, not the activity's, so it is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { SignInCoroutine(viewModel, this@LoginActivity, credential).run() }
    }

    companion object {
        /** SettingItemClickListener opens this screen for any id other than AccountInfoActivity's. */
        @JvmField
        val CLASS_ID = 21

        /**
         * Must equal the request code Google sign-in is started with, or its answer goes to
         * callbackManager.
         */
        const val REQUEST_GOOGLE_SIGN_IN = 1

        /**
         * After a sign-in: the screen closes, back to where the user came from; opened on its own
         * (nothing under it), it goes on to home.
         */
        @JvmStatic
        fun closeOrShowSplash(activity: LoginActivity) {
            // A second call after finishing has begun returns here, so home is never opened twice.
            if (activity.isFinishing) return
            // isTaskRoot is true when no activity lies under this one in the task.
            if (activity.isTaskRoot) {
                AppContextProvider.openHome(activity)
            }
            activity.finish()
        }
    }
}
