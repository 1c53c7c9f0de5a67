/*
 * Loads one interstitial ad at a time and shows it. loadAd starts a load only when no ad is cached
 * and none is in flight. showAd either shows the cached ad under a full-screen callback or reports
 * false to onAdDismissed at once. Both callbacks are handed this manager.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.admob.InterstitialFullScreenCallback;
import app.callback.InterstitialLoadCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



public final class InterstitialAdManager {
    public final String adUnitId;
    public InterstitialAd interstitialAd;
    public boolean isLoading;
    public final Context context;

    public InterstitialAdManager(Context context, String adUnitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void loadAd() {
        // This guard keeps a second load from starting while one runs or while an ad is already
        // held.
        if (this.isLoading || this.interstitialAd != null) return;
        this.isLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this.context,
                this.adUnitId,
                adRequest,
                new InterstitialLoadCallback(this, 3)
        );
    }

    public final void showAd(Activity activity, Function1 onAdDismissed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isLoading) {
            onAdDismissed.invoke(false);
            return;
        }

        InterstitialAd ad = this.interstitialAd;
        // With no ad and no load in flight, the caller is told the ad was not shown, and a load is
        // then started for a later call.
        if (ad == null) {
            onAdDismissed.invoke(false);
            loadAd();
            return;
        }

        ad.setFullScreenContentCallback(
                new InterstitialFullScreenCallback(ad, onAdDismissed, this, 1)
        );
        ad.show(activity);
    }

}
