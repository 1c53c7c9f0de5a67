// Stand-in for com.mbridge.msdk.MBridgeSDK (Mintegral SDK): the SDK handle the app gives consent to.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);

    int getConsentStatus(Context context);
}
