// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth).
// The sign-in intent names the SDK's sign-in activity, which this build does not have, so no
// account ever comes back from it; signing out and revoking end at once (no account is held).
// Revoking sets accessRevoked, which tests read.
package com.google.android.gms.auth.api.signin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class GoogleSignInClient {
    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String SIGN_IN_ACTIVITY = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";

    /** Set when revokeAccess has run (tests read and clear it). */
    public static volatile boolean accessRevoked;

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(SIGN_IN_ACTION);
        intent.setComponent(new ComponentName(context.getPackageName(), SIGN_IN_ACTIVITY));
        intent.putExtra("serverClientId", options.getServerClientId());
        intent.putExtra("idTokenRequested", options.isIdTokenRequested());
        intent.putStringArrayListExtra("scopes", new ArrayList<>(options.getScopeNames()));
        return intent;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign in required")));
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        accessRevoked = true;
        return Tasks.forResult(null);
    }
}
