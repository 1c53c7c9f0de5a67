/*
 * Reacts to Firebase sign-in changes. When a user is signed in, it requests that user's ID token
 * without forcing a refresh and hands the syncer and the user to the task's completion listener. A
 * sign-out does nothing.
 */
package app.billing;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateReloadListener implements FirebaseAuth.AuthStateListener {
    public final SubscriptionSyncer owner;

    public AuthStateReloadListener(SubscriptionSyncer subscriptionSyncer) {
        this.owner = subscriptionSyncer;
    }

    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        SubscriptionSyncer subscriptionSyncer = this.owner;
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            user.getIdToken(false).addOnCompleteListener(
                    new androidx.fragment.app.d_2(1, subscriptionSyncer, user));
        }
    }
}
