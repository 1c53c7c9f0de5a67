package app.signin;

import androidx.lifecycle.k1_2;

import app.billing.SubscriptionSyncer;

import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import context.AppContextProvider;

import hl.f_2;
import ho.l_2;
import il.a_2;

import ko.c2_2;
import ko.p1_2;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.network.model.UserInfo;

import uj.k0;
import uj.q1_2;

/**
 * Every auth call here goes through the FirebaseAuth instance for sign_in_firebase; the state
 * starts with all flags false and no email.
 */
public final class LoginViewModel extends k1_2 {

    public final SubscriptionSyncer subscriptionSyncer;

    public final c2_2 uiState;

    public final dl.o_2 primaryLazy;

    public final dl.o_2 secondaryLazy;

    public LoginViewModel(SubscriptionSyncer subscriptionSyncer) {
        this.subscriptionSyncer = subscriptionSyncer;
        this.uiState = p1_2.c(new LoginUiState(false, false, false, false, false, null));
        this.primaryLazy = com.bumptech.glide.f_2.p0(LoginViewModelLazies.PRIMARY);
        this.secondaryLazy = com.bumptech.glide.f_2.p0(LoginViewModelLazies.SECONDARY);
    }

    public static final void access$signOut(LoginViewModel loginViewModel) {
        loginViewModel.getClass();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(ie.h_2.e("sign_in_firebase"));
        q1_2.r(firebaseAuth, "getInstance(...)");
        if (firebaseAuth.f != null) {
            FirebaseAuth firebaseAuth2 = FirebaseAuth.getInstance(ie.h_2.e("sign_in_firebase"));
            q1_2.r(firebaseAuth2, "getInstance(...)");
            firebaseAuth2.b();
        }
        c2_2 state;
        Object value;
        do {
            // Each pass rebuilds from the value just read and repeats until state.i accepts it.
            // Mask 56 keeps the three email fields and sets isLoginFailed true, isLoading and
            // isLoggedIn false.
            state = loginViewModel.uiState;
        } while (!state.i(value = state.getValue(), LoginUiState.copy$default((LoginUiState) value, false, true, false, false, false, null, 56)));
    }

    public static final void access$saveUserInfo(LoginViewModel loginViewModel, UserInfo userInfo, String value) {
        loginViewModel.getClass();
        k0.W(com.facebook.appevents.k_2.x(loginViewModel), null, 0, new UserInfoSaveJob(loginViewModel, userInfo, value, null), 3);
    }

    /**
     * Throws IllegalArgumentException before any sign-in starts when EmailAuthCredential.E0
     * rejects the link; otherwise the coroutine waits on a continuation handed to the task's
     * completion listener.
     */
    public static final Object access$signInWithEmailLink(String email, String link, f_2 continuation) {
        l_2 cancellableContinuationImpl = new l_2(1, com.android.billingclient.api.b_2.O(continuation));
        cancellableContinuationImpl.t();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(ie.h_2.e("sign_in_firebase"));
        q1_2.r(firebaseAuth, "getInstance(...)");
        if (EmailAuthCredential.E0(link)) {
            firebaseAuth.a(new EmailAuthCredential(email, null, link, null, false)).addOnCompleteListener(new po.b_2(cancellableContinuationImpl, 3));
            Object obj = cancellableContinuationImpl.s();
            a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
            return obj;
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }

    public final void resetLoginFailed() {
        c2_2 state;
        Object value;
        do {
            // Mask 61 keeps every field except isLoginFailed, which becomes false.
            state = this.uiState;
        } while (!state.i(value = state.getValue(), LoginUiState.copy$default(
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
        q1_2.r(FirebaseAuth.getInstance(ie.h_2.e("sign_in_firebase")), "getInstance(...)");
        // Links rejected by E0 are ignored without any state change.
        if (!EmailAuthCredential.E0(link)) {
            return;
        }
        IxveLioApplication application = IxveLioApplication.instance;
        // The address the sign-in link was sent to
        String savedEmail = AppPrefs.getString(AppContextProvider.getContext(), "SIGN_IN_EMAIL");
        // With no saved address, sign-in still starts, using an empty email.
        String email = savedEmail == null ? "" : savedEmail;
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new TokenSignInCoroutine(this, email, link, null), 3);
    }
}
