// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth). One instance per FirebaseApp.
// There is no auth server in this build: nobody is signed in, and signing in with a credential or a
// provider fails as an unavailable API. Only a test's own call (signInForTest, or
// answerProviderSignInForTest for the next provider sign-in) makes a user.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new WeakHashMap<>();

    private final FirebaseApp app;
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;
    private volatile String[] providerAnswerForTest;
    private String languageCode;
    private String tenantId;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app);
            if (auth == null) {
                auth = new FirebaseAuth(app);
                INSTANCES.put(app, auth);
            }
            return auth;
        }
    }

    public FirebaseApp getApp() {
        return app;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        // Called at once on the caller's thread before this method returns, unlike the SDK, which
        // posts the call to the main thread.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        listener.onIdTokenChanged(this);
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    public boolean isSignInWithEmailLink(String link) {
        return EmailLinks.isSignInLink(link);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return unavailable("sign in with " + credential.getProvider());
    }

    public Task<AuthResult> signInWithEmailLink(String email, String link) {
        return signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, link));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public Task<AuthResult> signInAnonymously() {
        return unavailable("sign in anonymously");
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String[] answer = providerAnswerForTest;
        providerAnswerForTest = null;
        if (answer != null) {
            FirebaseUser user = signInForTest(answer[0], answer[1], answer[2], provider.getProviderId());
            return Tasks.forResult(new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }

                @Override
                public AuthCredential getCredential() {
                    return null;
                }
            });
        }
        return unavailable("sign in with " + provider.getProviderId());
    }

    /** A browser sign-in that is still running; none is ever pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings actionCodeSettings) {
        if (!actionCodeSettings.canHandleCodeInApp()) {
            throw new IllegalArgumentException("You must set canHandleCodeInApp in your ActionCodeSettings to true for Email-Link Sign-in.");
        }
        return unavailable("send a sign-in link");
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return unavailable("send a password reset e-mail");
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void useAppLanguage() {
        this.languageCode = java.util.Locale.getDefault().toLanguageTag();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Test-only: signs a user in on this instance, as a successful sign-in with {@code provider}
     * ("google.com", "facebook.com", "password", "apple.com" ...) would, and tells the listeners.
     */
    @VisibleForTesting
    public FirebaseUser signInForTest(String uid, String email, String displayName, String provider) {
        FirebaseUser user = new FirebaseUser(this, uid, email, displayName, (Uri) null, provider);
        currentUser = user;
        notifyListeners();
        return user;
    }

    /**
     * Test-only: the next provider sign-in (startActivityForSignInWithProvider) goes through as
     * this user, as the provider's page would answer once the user signed in there.
     */
    @VisibleForTesting
    public void answerProviderSignInForTest(String uid, String email, String displayName) {
        providerAnswerForTest = new String[] {uid, email, displayName};
    }

    void removeUser(FirebaseUser user) {
        if (currentUser == user) {
            currentUser = null;
            notifyListeners();
        }
    }

    /**
     * Listeners run synchronously on whichever thread changed the user, unlike the SDK, which
     * calls them on the main thread.
     */
    private void notifyListeners() {
        for (AuthStateListener listener : authStateListeners) {
            listener.onAuthStateChanged(this);
        }
        for (IdTokenListener listener : idTokenListeners) {
            listener.onIdTokenChanged(this);
        }
    }

    private static <T> Task<T> unavailable(String what) {
        return Tasks.forException(new FirebaseApiNotAvailableException("Firebase Auth has no server in this build; cannot " + what + "."));
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }
}
