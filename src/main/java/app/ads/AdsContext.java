/*
 * Pairs an Android Context with an AdsConfig; both final fields are set once by the constructor.
 */
package app.ads;

import android.content.Context;

import app.admob.AdsConfig;

public final class AdsContext {
    public final Context context;
    public final AdsConfig adsConfig;

    public AdsContext(Context context, AdsConfig adsConfig) {
        this.context = context;
        this.adsConfig = adsConfig;
    }
}
