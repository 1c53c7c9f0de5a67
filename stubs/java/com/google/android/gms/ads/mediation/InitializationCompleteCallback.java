// Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback (play-services-ads).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
