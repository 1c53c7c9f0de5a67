/*
 * Single click listener shared by the buttons of the enhance result sheet; the action code chosen
 * at construction decides what a click does. Code 0 closes the sheet, 1 opens the premium screen
 * through the sheet's launcher, 2 shows a rewarded ad and 3 saves the image through the view
 * model. Any other code opens the home screen. Each branch logs its own analytics event after its
 * action, so an action that throws logs nothing.
 */
package app.suggest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdsManager;

import app.context.AppContextProvider;

import ixvelio.app.remove.screen.picker.IntentFactory;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class SuggestPopupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls to the default branch.
     */
    public final int action;
    public final EnhanceAnimeResultSheet fragment;

    public SuggestPopupClickListener(EnhanceAnimeResultSheet fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EnhanceAnimeResultSheet sheet = this.fragment;
        switch (this.action) {
            case 0:
                int i = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // dismissAllowingStateLoss lets the sheet close even after its state has been
                // saved, where a plain dismiss would throw.
                sheet.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_CLICK_CLOSE", bundle);
                return;
            case 1:
                int i2 = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Context context = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The premium intent is built by IntentFactory with a source tag and started
                // through the sheet's own launcher.
                Intent intent = IntentFactory.createPremiumIntent(context, "select_anime_popup", null, 12);
                sheet.pickImageLauncher.launch(intent);
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SHOW_PREMIUM", bundle2);
                return;
            case 2:
                int i4 = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                AdsManager value = (AdsManager) sheet.lazyHelper.getValue();
                FragmentActivity requireActivity = sheet.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The ad is shown over the host activity, and the ad manager gets a callback
                // object built from the sheet.
                value.showRewarded(requireActivity, new SheetLambda(sheet, 1));
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SAVE_FREE", bundle3);
                return;
            case 3:
                int i5 = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Saving goes through the view model, which writes the file and updates its state.
                sheet.getViewModel().saveImage();
                Bundle bundle4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_SAVE_PREMIUM", bundle4);
                return;
            default:
                int i6 = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Context context2 = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                // Returns to the home screen with the enhance_image source tag.
                AppContextProvider.openHome(context2, false, "enhance_image", null);
                Bundle bundle5 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_TRY_ANOTHER", bundle5);
                return;
        }
    }
}
