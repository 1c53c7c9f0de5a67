// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads). Initialising finishes at
// once with no mediation adapters; there is no ad server in this build.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static volatile boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            });
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Both setters do nothing here. The SDK applies them to ad audio, and its setAppVolume rejects
     * values outside 0 to 1.
     */
    public static void setAppMuted(boolean muted) {}

    public static void setAppVolume(float volume) {}

    public static String getVersionString() {
        if (!initialized) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to getting version string.");
        }
        return "0.0.0-standin";
    }
}
