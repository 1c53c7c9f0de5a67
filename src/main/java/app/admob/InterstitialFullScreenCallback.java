package app.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialAdManager;
import kotlin.jvm.functions.Function1;

/**
 * Full-screen events of a shown interstitial. The manager drops the used ad either way and loads
 * the next one; the caller hears true after the ad was closed and false when it could not show.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAd ad;
    public final Function1 onAdDismissed;
    public final InterstitialAdManager manager;
    public final int variant;

    public InterstitialFullScreenCallback(InterstitialAd ad, Function1 onAdDismissed, InterstitialAdManager manager, int variant) {
        this.ad = ad;
        this.onAdDismissed = onAdDismissed;
        this.manager = manager;
        this.variant = variant;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.interstitialAd = null;
        onAdDismissed.invoke(Boolean.TRUE);
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.interstitialAd = null;
        onAdDismissed.invoke(Boolean.FALSE);
        manager.loadAd();
    }
}
