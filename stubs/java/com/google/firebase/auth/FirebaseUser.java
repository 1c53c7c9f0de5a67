// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth). A user exists only when a
// test signs one in (FirebaseAuth#signInForTest). Its ID token is built here, unsigned, from the
// user's own fields; there is no token server.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseUser implements UserInfo {
    private static final long TOKEN_LIFETIME_SECONDS = 3600L;

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String signInProvider;
    private GetTokenResult cachedToken;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String displayName, Uri photoUrl, String signInProvider) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.signInProvider = signInProvider;
    }

    @Override
    public String getUid() { return uid; }

    @Override
    public String getProviderId() { return "firebase"; }

    @Override
    public String getDisplayName() { return displayName; }

    @Override
    public Uri getPhotoUrl() { return photoUrl; }

    @Override
    public String getEmail() { return email; }

    @Override
    public String getPhoneNumber() { return null; }

    /**
     * Any user with an e-mail counts as verified in this stub, unlike the SDK, which reports
     * whether the address was actually confirmed.
     */
    @Override
    public boolean isEmailVerified() { return email != null; }

    public boolean isAnonymous() { return signInProvider == null; }

    /** The "firebase" entry first, then the provider the user signed in with. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        if (signInProvider != null) {
            data.add(new ProviderUserInfo(uid, signInProvider, displayName, photoUrl, email));
        }
        return Collections.unmodifiableList(data);
    }

    public List<String> getProviders() {
        return signInProvider == null ? Collections.<String>emptyList() : Collections.singletonList(signInProvider);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (auth.getCurrentUser() != this) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_TOKEN_EXPIRED", "The user's credential is no longer valid. The user must sign in again."));
        }
        synchronized (this) {
            long now = System.currentTimeMillis() / 1000L;
            if (forceRefresh || cachedToken == null || cachedToken.getExpirationTimestamp() <= now + 300) {
                try {
                    cachedToken = buildToken(now);
                } catch (JSONException e) {
                    return Tasks.forException(e);
                }
            }
            return Tasks.forResult(cachedToken);
        }
    }

    /** Reauthentication checks a credential against the auth server, which this build does not have. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException("Firebase Auth has no server in this build; credential for " + credential.getProvider() + " cannot be checked."));
    }

    public Task<AuthResult> reauthenticateAndRetrieveData(AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException("Firebase Auth has no server in this build; credential for " + credential.getProvider() + " cannot be checked."));
    }

    /** Deletes the account here: the user is signed out and gone. */
    public Task<Void> delete() {
        // Always succeeds here, unlike the SDK, which deletes the account on the server and can
        // fail, for example with FirebaseAuthRecentLoginRequiredException when the last sign-in is
        // too old.
        auth.removeUser(this);
        return Tasks.forResult(null);
    }

    public Task<Void> reload() {
        // Succeeds without fetching anything while this is the current user, whereas the SDK
        // reloads the profile from the server.
        return auth.getCurrentUser() == this ? Tasks.forResult(null)
                : Tasks.<Void>forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
    }

    private GetTokenResult buildToken(long nowSeconds) throws JSONException {
        String projectId = auth.getApp().getOptions().getProjectId();
        if (projectId == null) {
            projectId = auth.getApp().getOptions().getApplicationId();
        }
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject firebase = new JSONObject().put("sign_in_provider", signInProvider == null ? "anonymous" : signInProvider);
        JSONObject payload = new JSONObject()
                .put("iss", "https://securetoken.google.com/" + projectId)
                .put("aud", projectId)
                .put("auth_time", nowSeconds)
                .put("user_id", uid)
                .put("sub", uid)
                .put("iat", nowSeconds)
                .put("exp", nowSeconds + TOKEN_LIFETIME_SECONDS)
                .put("firebase", firebase);
        if (email != null) {
            payload.put("email", email);
        }
        if (displayName != null) {
            payload.put("name", displayName);
        }
        String token = encode(header) + "." + encode(payload) + ".";
        return new GetTokenResult(token, toMap(payload));
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", provider=" + signInProvider + "}";
    }

    /** The provider entry of getProviderData(). */
    static final class ProviderUserInfo implements UserInfo {
        private final String uid;
        private final String providerId;
        private final String displayName;
        private final Uri photoUrl;
        private final String email;

        ProviderUserInfo(String uid, String providerId, String displayName, Uri photoUrl, String email) {
            this.uid = uid;
            this.providerId = providerId;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
            this.email = email;
        }

        @Override public String getUid() { return uid; }
        @Override public String getProviderId() { return providerId; }
        @Override public String getDisplayName() { return displayName; }
        @Override public Uri getPhotoUrl() { return photoUrl; }
        @Override public String getEmail() { return email; }
        @Override public String getPhoneNumber() { return null; }
        @Override public boolean isEmailVerified() { return email != null; }
    }
}
