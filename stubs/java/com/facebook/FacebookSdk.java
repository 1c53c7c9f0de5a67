// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK, core): remembers that the app
// initialised it and its settings. Nothing is sent to Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile boolean advertiserIdCollectionEnabled = true;

    private FacebookSdk() {}

    @Deprecated
    public static void sdkInitialize(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static void fullyInitialize() {}

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        // The SDK throws its FacebookSdkNotInitializedException here, a subclass that this stub
        // replaces with the base FacebookException.
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) { autoLogAppEventsEnabled = enabled; }

    public static boolean getAutoLogAppEventsEnabled() { return autoLogAppEventsEnabled; }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) { advertiserIdCollectionEnabled = enabled; }

    public static boolean getAdvertiserIDCollectionEnabled() { return advertiserIdCollectionEnabled; }
}
