/*
 * Handles the three buttons of the remove-watermark bottom sheet by the index given at
 * construction. Index 0 closes the sheet, index 1 opens the premium screen, and any other index
 * offers an interstitial ad. Each path logs its own analytics event with an empty Bundle. The ad
 * path passes the sheet's callback either to the ad or, when ads can't be shown, straight back
 * with true.
 */
package app.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdsManager;
import app.ads.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class WatermarkPopupClickListener implements View.OnClickListener {


    public final int index;

    public final RemoveWatermarkBottomSheet dialog;

    public WatermarkPopupClickListener(RemoveWatermarkBottomSheet removeWatermarkBottomSheet, int index) {
        this.index = index;
        this.dialog = removeWatermarkBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RemoveWatermarkBottomSheet sheet = dialog;
        switch (index) {

            // Close dismisses before logging. Allowing state loss lets dismissal proceed even
            // after the sheet's state has been saved.
            case 0: {
                int defaultRootId = RemoveWatermarkBottomSheet.DEFAULT_ROOT_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOGO_REMOVE_POPUP_CLICK_CLOSE", bundle);
                return;
            }

            case 1: {
                int defaultRootId = RemoveWatermarkBottomSheet.DEFAULT_ROOT_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                int planDefaultValue = PremiumPlanActivity.DEFAULT_VALUE;
                Context requireContext = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // This uses createPremiumIntent, not the plan-intent factory used by the other
                // popups, with a source tag naming this sheet; requireContext throws if the sheet
                // is detached.
                sheet.startActivity(IntentFactory.createPremiumIntent(requireContext, "remove_watermark_popup", null, 12));
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOGO_REMOVE_POPUPCLICK_PRO", bundle);
                // Dismissal follows the launch and the logged event.
                sheet.dismissAllowingStateLoss();
                return;
            }

            // Every index other than 0 and 1 takes the ad path.
            default: {
                int defaultRootId = RemoveWatermarkBottomSheet.DEFAULT_ROOT_ID;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOGO_REMOVE_POPUPCLICK_ADS", bundle);
                // The ads manager comes from the sheet's lazy bindingLazy and is created on first
                // access.
                AdsManager adsManager = (AdsManager) sheet.bindingLazy.getValue();
                FragmentActivity requireActivity = sheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                SheetCallbackLambda sheetCallback = new SheetCallbackLambda(sheet, 1);
                adsManager.getClass();
                // Unlike the daily-limit popup, there is no rewarded ad here: only the third
                // interstitial is shown, and it receives the callback.
                if (adsManager.canShowAds()) {
                    ((InterstitialAdManager) adsManager.interstitialAdThree.getValue()).showAd(requireActivity, sheetCallback);
                } else {
                    // With ads unavailable, the callback is invoked at once with true, so the
                    // sheet proceeds as if the ad had been watched.
                    sheetCallback.invoke(Boolean.TRUE);
                }
                return;
            }
        }

    }
}
