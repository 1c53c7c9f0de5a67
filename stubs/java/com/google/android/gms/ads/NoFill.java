// Stand-in helper for play-services-ads: how every full-screen load ends in this build. It checks
// the arguments as the SDK does and tells the callback that nothing filled.
package com.google.android.gms.ads;

import android.content.Context;

public final class NoFill {
    private NoFill() {}

    public static void report(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<?> callback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (adUnitId == null) throw new NullPointerException("AdUnitId cannot be null.");
        if (adRequest == null) throw new NullPointerException("AdRequest cannot be null.");
        if (callback == null) throw new NullPointerException("LoadCallback cannot be null.");
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
