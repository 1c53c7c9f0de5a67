package app.signin;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

import app.billing.SubscriptionSyncer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import app.context.AppContextProvider;

import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlinx.coroutines.tasks.TasksKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.network.model.UserInfo;


/**
 * Every auth call here goes through the FirebaseAuth instance for sign_in_firebase; the state
 * starts with all flags false and no email.
 */
public final class LoginViewModel extends ViewModel {

    public final SubscriptionSyncer subscriptionSyncer;

    public final MutableStateFlow uiState;

    public final Lazy primaryLazy;

    public final Lazy secondaryLazy;

    /** The state, typed, for the sign-in jobs (the same flow as uiState). */
    public final MutableStateFlow<LoginUiState> _uiState;

    /** The subscription syncer, under the name the sign-in jobs use. */
    public final SubscriptionSyncer syncer;

    /** The Apple provider builder of the Firebase sign-in. */
    public final Lazy<com.google.firebase.auth.OAuthProvider.Builder> callbackFactory;

    /** Facebook's callback manager for the Facebook login. */
    public final Lazy<com.facebook.CallbackManager> callbackManager;

    public LoginViewModel(SubscriptionSyncer subscriptionSyncer) {
        this.subscriptionSyncer = subscriptionSyncer;
        this.uiState = StateFlowKt.MutableStateFlow(new LoginUiState(false, false, false, false, false, null));
        this.primaryLazy = LazyKt.lazy(AuthProviderFactory.appleProviderBuilder);
        this.secondaryLazy = LazyKt.lazy(AuthProviderFactory.callbackManager);
        this._uiState = this.uiState;
        this.syncer = subscriptionSyncer;
        this.callbackFactory = this.primaryLazy;
        this.callbackManager = this.secondaryLazy;
    }

    public static final void access$signOut(LoginViewModel loginViewModel) {
        loginViewModel.getClass();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        if (firebaseAuth.getCurrentUser() != null) {
            FirebaseAuth firebaseAuth2 = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
            Intrinsics.checkNotNullExpressionValue(firebaseAuth2, "getInstance(...)");
            firebaseAuth2.signOut();
        }
        MutableStateFlow state;
        Object value;
        do {
            // Each pass rebuilds from the value just read and repeats until state.compareAndSet accepts it.
            // Mask 56 keeps the three email fields and sets isLoginFailed true, isLoading and
            // isLoggedIn false.
            state = loginViewModel.uiState;
        } while (!state.compareAndSet(value = state.getValue(), LoginUiState.copy$default((LoginUiState) value, false, true, false, false, false, null, 56)));
    }

    public static final void access$saveUserInfo(LoginViewModel loginViewModel, UserInfo userInfo, String value) {
        loginViewModel.getClass();
        LoginJobs.saveUserInfo(loginViewModel, userInfo, value);
    }

    /**
     * Throws IllegalArgumentException before any sign-in starts when isSignInWithEmailLink
     * rejects the link; otherwise the coroutine waits for the sign-in task to complete.
     */
    public static final Object access$signInWithEmailLink(String email, String link, Continuation continuation) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        if (firebaseAuth.isSignInWithEmailLink(link)) {
            return TasksKt.await(firebaseAuth.signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link)), continuation);
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }

    public final void resetLoginFailed() {
        MutableStateFlow state;
        Object value;
        do {
            // Mask 61 keeps every field except isLoginFailed, which becomes false.
            state = this.uiState;
        } while (!state.compareAndSet(value = state.getValue(), LoginUiState.copy$default(
                (LoginUiState) value,
                false,
                false,
                false,
                false,
                false,
                (String) null,
                61
        )));
    }

    public final void handleEmailLink(String link) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        // Links rejected by isSignInWithEmailLink are ignored without any state change.
        if (!firebaseAuth.isSignInWithEmailLink(link)) {
            return;
        }
        IxveLioApplication application = IxveLioApplication.instance;
        // The address the sign-in link was sent to
        String savedEmail = AppPrefs.getString(AppContextProvider.getContext(), "SIGN_IN_EMAIL");
        // With no saved address, sign-in still starts, using an empty email.
        String email = savedEmail == null ? "" : savedEmail;
        LoginJobs.signInWithEmailLink(this, email, link);
    }

    /** Signs out of the sign-in Firebase app and marks the attempt as failed. */
    public final void signOut() {
        access$signOut(this);
    }

    /** Stores the signed-in user's subscription state and marks the user as logged in. */
    public final void saveUserInfo(UserInfo userInfo, String token) {
        access$saveUserInfo(this, userInfo, token);
    }

    /** A sign-in went through: the user's info is stored and the user is logged in. */
    public final void onSignInSuccess(UserInfo userInfo, String token) {
        saveUserInfo(userInfo, token);
    }

    /** Clears a failed attempt, so the screen offers sign-in again. */
    public final void resetState() {
        resetLoginFailed();
    }

    /**
     * Sends a sign-in link to email through the sign-in Firebase app and remembers the address
     * (SIGN_IN_EMAIL) for when the link comes back.
     */
    public final void sendSignInLink(String email) {
        LoginJobs.sendSignInLink(this, email);
    }
}
