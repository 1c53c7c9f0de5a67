// Stand-in for com.google.android.gms.ads.mediation.rtb.SignalCallbacks (play-services-ads).
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(AdError adError);

    @Deprecated
    void onFailure(String error);
}
