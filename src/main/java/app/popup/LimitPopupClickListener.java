/*
 * Handles the three buttons of the daily-limit dialog, chosen by the index given at construction.
 * Index 0 closes the dialog, index 1 opens the premium plan screen, and any other index plays an
 * ad. Each path logs a distinct analytics event carrying the host's current service name as
 * current_tool_name. The ad path hands the dialog's callback either to an ad or, when ads can't be
 * shown, straight back with success.
 */
package app.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdsManager;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdHolder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class LimitPopupClickListener implements View.OnClickListener {


    public final int index;


    public final DailyLimitDialog host;

    public LimitPopupClickListener(DailyLimitDialog host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {

            // Close: dismissal allows state loss, so it still works after the host's state has
            // been saved; the event is logged afterwards.
            case 0: {
                int defaultValue = DailyLimitDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.dismissAllowingStateLoss();
                Pair[] pairs = new Pair[1];
                String service = host.getService();
                pairs[0] = new Pair<>("current_tool_name", service);
                Bundle bundle = BundleKt.bundleOf(pairs);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TOOL_EDITOR_LIMIT_POPUP_CLICK_CLOSE", bundle);
                return;
            }
            case 1: {
                int defaultValue = DailyLimitDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                int planDefaultValue = PremiumPlanActivity.DEFAULT_VALUE;
                Context requireContext = host.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The source tag marks the request as coming from this limit dialog;
                // requireContext throws if the host is detached.
                host.startActivity(IntentFactory.createPremiumPlanIntent(requireContext, "daily_limit_popup", null, 12));
                Pair[] pairs = new Pair[1];
                String service = host.getService();
                pairs[0] = new Pair<>("current_tool_name", service);
                Bundle bundle = BundleKt.bundleOf(pairs);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TOOL_EDITOR_LIMIT_POPUP_CLICK_REMOVE_LIMIT", bundle);
                // The dialog is dismissed only after the plan screen is started and the event is
                // logged.
                host.dismissAllowingStateLoss();
                return;
            }
            // Every index other than 0 and 1 takes the watch-ad path.
            default: {
                int defaultValue = DailyLimitDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Pair[] pairs = new Pair[1];
                String service = host.getService();
                pairs[0] = new Pair<>("current_tool_name", service);
                Bundle bundle = BundleKt.bundleOf(pairs);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TOOL_EDITOR_LIMIT_POPUP_CLICK_WATCH_ADS", bundle);
                // The ads manager is taken from the host's lazy sheetState and is built on first
                // access.
                AdsManager adsManager = (AdsManager) host.sheetState.getValue();
                FragmentActivity requireActivity = host.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

                // One callback instance is shared by every branch below, so the host gets the same
                // result handling whichever ad is shown.
                DialogCallback dialogCallback = new DialogCallback(host, 1);
                // getClass() throws NullPointerException here if the lazy yielded null, before any
                // ad call.
                adsManager.getClass();
                // When ads can't be shown, the callback is invoked at once with true, as if an ad
                // had been watched.
                if (!adsManager.canShowAds()) {
                    dialogCallback.invoke(Boolean.TRUE);
                } else {
                    // A loaded rewarded ad is shown if one exists. Otherwise loading is started
                    // for a later click and an interstitial is shown in its place.
                    Lazy lazy = adsManager.rewardedAdThree;
                    if (((RewardedAdHolder) lazy.getValue()).getRewardedAd() != null) {
                        ((RewardedAdHolder) lazy.getValue()).showAd(requireActivity, dialogCallback);
                    } else {
                        ((RewardedAdHolder) lazy.getValue()).loadAd();
                        // The interstitial reports whether it was watched; that result goes to the sheet.
                        ((InterstitialAdManager) adsManager.interstitialAdOne.getValue()).showAd(requireActivity, dialogCallback);
                    }
                }
                return;
            }
        }

    }
}
