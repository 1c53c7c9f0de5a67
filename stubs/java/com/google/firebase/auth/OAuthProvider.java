// Stand-in for com.google.firebase.auth.OAuthProvider (firebase-auth): a generic OAuth provider
// (apple.com, microsoft.com ...) with its scopes and custom parameters.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
        this.customParameters = Collections.unmodifiableMap(new HashMap<>(customParameters));
    }

    public static Builder newBuilder(String providerId) {
        return newBuilder(providerId, FirebaseAuth.getInstance());
    }

    public static Builder newBuilder(String providerId, FirebaseAuth firebaseAuth) {
        if (providerId == null || providerId.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        if ("facebook.com".equals(providerId)) {
            throw new IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook SDK should be used instead.");
        }
        return new Builder(providerId, firebaseAuth);
    }

    @Override
    public String getProviderId() { return providerId; }

    public List<String> getScopes() { return scopes; }

    public Map<String, String> getCustomParameters() { return customParameters; }

    public static class Builder {
        private final String providerId;
        private final FirebaseAuth auth;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId, FirebaseAuth auth) {
            this.providerId = providerId;
            this.auth = auth;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public Builder addCustomParameters(Map<String, String> parameters) {
            customParameters.putAll(parameters);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes, customParameters);
        }
    }
}
