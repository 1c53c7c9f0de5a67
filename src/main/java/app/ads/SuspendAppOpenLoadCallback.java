/*
 * Turns an AppOpenAd load into a suspending result: the continuation resumes with the loaded ad on
 * success or with null on failure, so the caller checks for null rather than catching an error.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;



public final class SuspendAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final CancellableContinuation continuation;

    public SuspendAppOpenLoadCallback(CancellableContinuation cancellableContinuation) {
        super();
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The LoadAdError is dropped; only the fact that the load failed is passed on, as null.
        this.continuation.resumeWith(null);
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        this.continuation.resumeWith(appOpenAd);
    }
}
