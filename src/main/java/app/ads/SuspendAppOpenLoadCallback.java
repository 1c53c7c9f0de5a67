package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ho.k_2;
import ho.l_2;

import uj.q1_2;

public final class SuspendAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final k_2 continuation;

    public SuspendAppOpenLoadCallback(l_2 cancellableContinuation) {
        super();
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        q1_2.s(loadAdError, "loadAdError");
        // A failed load resumes with null, not an error, so the awaiting code must read null as
        // "no ad". The error details are dropped.
        this.continuation.resumeWith(null);
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        q1_2.s(appOpenAd, "ad");
        this.continuation.resumeWith(appOpenAd);
    }
}
