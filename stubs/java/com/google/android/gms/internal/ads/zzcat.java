// Stand-in for com.google.android.gms.internal.ads.zzcat, an internal class of play-services-ads
// under the shrunk name the app's code uses: the SDK's error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcat {
    private static final String TAG = "Ads";

    private zzcat() {}

    public static void zzh(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
