// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth).
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();
    /**
     * This default holds no scopes here, whereas the SDK's games default requests the games scope.
     */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new Builder().build();

    private final Set<String> scopes;
    private final String serverClientId;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;

    private GoogleSignInOptions(Builder builder) {
        this.scopes = Collections.unmodifiableSet(new LinkedHashSet<>(builder.scopes));
        this.serverClientId = builder.serverClientId;
        this.idTokenRequested = builder.idTokenRequested;
        this.serverAuthCodeRequested = builder.serverAuthCodeRequested;
    }

    public Set<String> getScopeNames() { return scopes; }

    public String getServerClientId() { return serverClientId; }

    public boolean isIdTokenRequested() { return idTokenRequested; }

    public boolean isServerAuthCodeRequested() { return serverAuthCodeRequested; }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();
        private String serverClientId;
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;

        public Builder() {}

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
        }

        public Builder requestId() { scopes.add("openid"); return this; }

        public Builder requestProfile() { scopes.add("profile"); return this; }

        public Builder requestEmail() { scopes.add("email"); return this; }

        public Builder requestScopes(String scope, String... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            checkClientId(serverClientId);
            this.idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            checkClientId(serverClientId);
            this.serverAuthCodeRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        private void checkClientId(String id) {
            if (id == null || id.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (serverClientId != null && !serverClientId.equals(id)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
        }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(this); }
    }
}
