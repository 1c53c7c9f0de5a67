/*
 * Applies one premium-flag value to the home state. It writes the flag into
 * LimitedDealViewModel.uiState and leaves the other fields as they are. When the flag is true, it
 * also empties the interstitial holder and all three rewarded holders of the AdsManager and clears
 * their loading marks. CollectPremiumStateJob runs it for each changed value, and a false value
 * only updates the state.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ads.AdsManager;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStateReset extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flag value unboxed in create; invokeSuspend reads it from here.
     */
    public boolean Z$0;
    public final LimitedDealViewModel this$0;

    public SubscriptionStateReset(LimitedDealViewModel limitedDealViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = limitedDealViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubscriptionStateReset subscriptionStateReset = new SubscriptionStateReset(this.this$0, continuation);
        // Unboxing a null value would throw NullPointerException here.
        subscriptionStateReset.Z$0 = ((Boolean) obj).booleanValue();
        return subscriptionStateReset;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean z = (Boolean) obj;
        return ((SubscriptionStateReset) create(Boolean.valueOf(z), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        LimitedDealViewModel viewModel = this.this$0;
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        Object value;
        HomeUiState homeUiState;
        // Compare-and-set loop on the uiState shared with HomeServicesLoader; it retries if
        // another write lands in between, so neither update overwrites the other.
        do {
            value = mutableStateFlow.getValue();
            // Mask 495 sets every bit from 0 to 8 except bit 4, so only the fifth field takes z,
            // and the lists written by HomeServicesLoader stay as they are.
            homeUiState = (HomeUiState) value;
        } while (!mutableStateFlow.compareAndSet(value, HomeUiState.copy$default(homeUiState, null, null, null, null, z, false, 0L, 0L, null, 495)));
        if (z) {
            // Drop every cached ad once the flag turns on.
            AdsManager adsManager = viewModel.adsManager;
            InterstitialAdManager interstitial = (InterstitialAdManager) adsManager.interstitialAdOne.getValue();
            interstitial.interstitialAd = null;
            // Clearing the loading mark along with the ad leaves each holder empty and idle rather
            // than marked as loading.
            interstitial.isLoading = false;
            RewardedAdHolder rewarded = (RewardedAdHolder) adsManager.rewardedAdOne.getValue();
            rewarded.setRewardedAd(null);
            rewarded.setLoading(false);
            RewardedAdHolder rewardedInterstitial = (RewardedAdHolder) adsManager.rewardedAdThree.getValue();
            rewardedInterstitial.setRewardedAd(null);
            rewardedInterstitial.setLoading(false);
            RewardedAdHolder secondaryRewarded = (RewardedAdHolder) adsManager.rewardedAdTwo.getValue();
            secondaryRewarded.setRewardedAd(null);
            secondaryRewarded.setLoading(false);
            // The ads are released; AdLoadingHelper loads them again only for a free user.
        }
        return Unit.INSTANCE;
    }
}
