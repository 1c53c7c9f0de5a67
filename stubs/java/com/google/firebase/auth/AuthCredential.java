// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): what a provider hands
// to FirebaseAuth to sign in.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {}

    public abstract String getProvider();

    public abstract String getSignInMethod();
}
