// Stand-in helper for firebase-auth: a provider credential made of an id token and/or access token
// (the real SDK has one class per provider: GoogleAuthCredential, FacebookAuthCredential, OAuthCredential).
package com.google.firebase.auth;

public class TokenCredential extends AuthCredential {
    private final String provider;
    private final String idToken;
    private final String accessToken;

    TokenCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getIdToken() { return idToken; }

    public String getAccessToken() { return accessToken; }

    @Override
    public String getProvider() { return provider; }

    @Override
    public String getSignInMethod() { return provider; }
}
