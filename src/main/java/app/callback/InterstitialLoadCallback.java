package app.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.InterstitialAdManager;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Load result of an interstitial. Variant 3 stores it in an InterstitialAdManager (the target) and
 * clears its loading flag; variant 4 resumes a waiting coroutine (the target) with the ad, or with
 * null when nothing loaded.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object target;
    public final int variant;

    public InterstitialLoadCallback(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        if (variant == 4) {
            resume(ad);
        } else {
            InterstitialAdManager manager = (InterstitialAdManager) target;
            manager.interstitialAd = ad;
            manager.isLoading = false;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (variant == 4) {
            resume(null);
        } else {
            InterstitialAdManager manager = (InterstitialAdManager) target;
            manager.interstitialAd = null;
            manager.isLoading = false;
        }
    }

    private void resume(InterstitialAd ad) {
        CancellableContinuation continuation = (CancellableContinuation) target;
        if (continuation.isActive()) {
            continuation.resumeWith(ad);
        }
    }
}
