package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlinx.coroutines.CancellableContinuation;

/**
 * The app's full-screen callback for an ad that AdManager shows and waits on (variant 2 an
 * interstitial, variant 3 an app-open ad): the waiting call resumes with true once the ad is closed
 * and with false when it could not be shown.
 */
public final class d_2 extends FullScreenContentCallback {
    public final Object ad;
    public final CancellableContinuation continuation;
    public final int variant;

    public d_2(Object ad, CancellableContinuation continuation, int variant) {
        this.ad = ad;
        this.continuation = continuation;
        this.variant = variant;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        resume(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        resume(Boolean.FALSE);
    }

    private void resume(Boolean shown) {
        if (continuation.isActive()) {
            continuation.resumeWith(shown);
        }
    }
}
