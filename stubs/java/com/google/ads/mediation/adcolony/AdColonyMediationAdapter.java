// Stand-in for com.google.ads.mediation.adcolony.AdColonyMediationAdapter (AdMob AdColony adapter):
// the shared app options and the adapter's error factory. No AdColony ad is ever served here.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;
import com.google.android.gms.ads.AdError;

public class AdColonyMediationAdapter {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.adcolony";
    public static final String ADCOLONY_SDK_ERROR_DOMAIN = "com.jirbo.adcolony";

    private static final AdColonyAppOptions APP_OPTIONS = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return APP_OPTIONS;
    }

    public static AdError createAdapterError(int code, String description) {
        return new AdError(code, description, ERROR_DOMAIN);
    }

    public static AdError createSdkError(int code, String description) {
        return new AdError(code, description, ADCOLONY_SDK_ERROR_DOMAIN);
    }
}
