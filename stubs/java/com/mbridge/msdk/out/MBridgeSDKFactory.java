// Stand-in for com.mbridge.msdk.out.MBridgeSDKFactory (Mintegral SDK). The consent status is kept
// in the app's preferences; the Mintegral SDK itself is not in this build.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {
    private static final String PREFS = "com.mbridge.msdk.standin";
    private static final MBridgeSDK SDK = new MBridgeSDK() {
        @Override
        public void setConsentStatus(Context context, int status) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("consent_status", status).apply();
        }

        @Override
        public int getConsentStatus(Context context) {
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("consent_status", -1);
        }
    };

    private MBridgeSDKFactory() {}

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
