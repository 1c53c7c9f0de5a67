// Stand-in for com.facebook.login.LoginManager (Facebook Android SDK, login). Neither the Facebook
// app nor Facebook's web login is reachable from this build: a login attempt ends at once with an
// error to the registered callback, and nobody is logged in.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final int LOGIN_REQUEST_CODE = 64206;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        synchronized (callbacks) {
            callbacks.put(callbackManager, callback);
        }
        if (callbackManager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else {
                    callback.onError(new FacebookException("Facebook login result cannot be read in this build."));
                }
                return true;
            });
        }
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        synchronized (callbacks) {
            callbacks.remove(callbackManager);
        }
        if (callbackManager instanceof CallbackManager.Impl) {
            ((CallbackManager.Impl) callbackManager).unregisterCallback(LOGIN_REQUEST_CODE);
        }
    }

    /**
     * No login activity is started and both arguments are ignored; the error goes at once to the
     * callbacks registered with every CallbackManager, not just one.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookException error = new FacebookException("Facebook login is not available: neither the Facebook app nor its web login can be reached.");
        FacebookCallback<LoginResult>[] targets;
        synchronized (callbacks) {
            @SuppressWarnings("unchecked")
            FacebookCallback<LoginResult>[] copy = callbacks.values().toArray(new FacebookCallback[0]);
            targets = copy;
        }
        for (FacebookCallback<LoginResult> callback : targets) {
            callback.onError(error);
        }
    }

    public void logOut() {}
}
