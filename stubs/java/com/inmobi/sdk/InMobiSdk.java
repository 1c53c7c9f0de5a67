// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK). The SDK is never initialised in this build
// (nothing can be fetched from InMobi); consent handed to it is kept in memory.
package com.inmobi.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_IAB = "gdpr_consent";
    public static final String IM_GDPR_CONSENT_GDPR_APPLIES = "gdpr";

    private static volatile JSONObject consent;

    private InMobiSdk() {}

    public static boolean isSDKInitialized() {
        return false;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        try {
            consent = consentObject == null ? null : new JSONObject(consentObject.toString());
        } catch (JSONException e) {
            consent = null;
        }
    }

    public static String getVersion() {
        return "0.0.0-standin";
    }
}
