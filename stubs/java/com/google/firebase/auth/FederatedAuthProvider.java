// Stand-in for com.google.firebase.auth.FederatedAuthProvider (firebase-auth): a provider signed in
// through a browser flow (startActivityForSignInWithProvider).
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
    FederatedAuthProvider() {}

    public abstract String getProviderId();
}
