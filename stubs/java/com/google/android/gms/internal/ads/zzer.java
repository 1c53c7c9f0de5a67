// Stand-in for com.google.android.gms.internal.ads.zzer, an internal class of play-services-ads
// under the shrunk name the app's code uses: a tagged warning log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzer {
    private zzer() {}

    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
