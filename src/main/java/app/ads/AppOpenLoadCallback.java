/*
 * Passes the outcome of an AppOpenAd load to a waiting coroutine. On failure it clears the
 * manager's isShowingAd flag and resumes with false. On success it stores the ad and its load time
 * on the OpenAdsManager, clears isShowingAd and resumes with true.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;


import ixvelio.app.remove.ads.admob.OpenAdsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;


public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAdsManager manager;
    public final CancellableContinuation continuation;

    public AppOpenLoadCallback(OpenAdsManager manager, CancellableContinuation cancellableContinuation) {
        super();
        this.manager = manager;
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.manager.isShowingAd = false;
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        OpenAdsManager openAdsManager = this.manager;
        // The ad is stored on the manager before the resume, so the caller finds it there once it
        // continues.
        openAdsManager.appOpenAd = appOpenAd;
        openAdsManager.isShowingAd = false;
        // Load time is kept in epoch milliseconds next to the ad.
        openAdsManager.lastLoadTime = new Date().getTime();
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
