package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ho.k_2;
import ho.l_2;

import ixvelio.app.remove.ads.admob.OpenAdsManager;

import uj.q1_2;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAdsManager manager;
    public final k_2 continuation;

    public AppOpenLoadCallback(OpenAdsManager manager, l_2 cancellableContinuation) {
        super();
        this.manager = manager;
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        q1_2.s(loadAdError, "loadAdError");
        // Both outcomes clear isShowingAd. A failure leaves any earlier appOpenAd in place and
        // resumes with false.
        this.manager.isShowingAd = false;
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        q1_2.s(appOpenAd, "ad");
        OpenAdsManager openAdsManager = this.manager;
        openAdsManager.appOpenAd = appOpenAd;
        openAdsManager.isShowingAd = false;
        // The load time, in epoch milliseconds, is stored with the ad before the waiter resumes
        // with true.
        openAdsManager.lastLoadTime = new Date().getTime();
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
