// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // Returns a TokenCredential, not the SDK's Google credential class.
        return new TokenCredential(PROVIDER_ID, idToken, accessToken);
    }
}
