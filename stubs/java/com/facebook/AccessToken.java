// Stand-in for com.facebook.AccessToken (Facebook Android SDK, core). Nobody is logged in with
// Facebook in this build, so there is no current token.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public final class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String accessToken, String applicationId, String userId, Set<String> permissions, Date expirationTime) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(permissions);
        this.expires = expirationTime;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public static boolean isCurrentAccessTokenActive() {
        return false;
    }

    public String getToken() { return token; }

    public String getApplicationId() { return applicationId; }

    public String getUserId() { return userId; }

    public Set<String> getPermissions() { return permissions; }

    public Date getExpires() { return expires; }

    public boolean isExpired() { return expires != null && new Date().after(expires); }
}
