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

    public LoginViewModel(SubscriptionSyncer subscriptionSyncer) {
        this.subscriptionSyncer = subscriptionSyncer;
        this.uiState = StateFlowKt.MutableStateFlow(new LoginUiState(false, false, false, false, false, null));
        this.primaryLazy = LazyKt.lazy(LoginViewModelLazies.PRIMARY);
        this.secondaryLazy = LazyKt.lazy(LoginViewModelLazies.SECONDARY);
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoSaveJob(loginViewModel, userInfo, value, null));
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenSignInCoroutine(this, email, link, null));
    }
}
