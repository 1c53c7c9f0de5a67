// Stand-in for com.google.firebase.auth.EmailAuthCredential (firebase-auth): e-mail with a
// password or with a sign-in link.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;
    private final String signInLink;

    EmailAuthCredential(String email, String password, String signInLink) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
    }

    public String getEmail() { return email; }

    String getPassword() { return password; }

    String getSignInLink() { return signInLink; }

    @Override
    public String getProvider() { return EmailAuthProvider.PROVIDER_ID; }

    @Override
    public String getSignInMethod() {
        return signInLink != null ? EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD : EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD;
    }
}
