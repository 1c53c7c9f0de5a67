// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth): an ID token with its claims.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;

    GetTokenResult(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = Collections.unmodifiableMap(claims);
    }

    public String getToken() { return token; }

    public Map<String, Object> getClaims() { return claims; }

    public long getExpirationTimestamp() { return longClaim("exp"); }

    public long getIssuedAtTimestamp() { return longClaim("iat"); }

    public long getAuthTimestamp() { return longClaim("auth_time"); }

    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        if (firebase instanceof Map) {
            Object provider = ((Map<?, ?>) firebase).get("sign_in_provider");
            return provider == null ? null : provider.toString();
        }
        return null;
    }

    private long longClaim(String name) {
        Object value = claims.get(name);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
