/*
 * Click listener for the enhance screen whose behaviour is chosen by an action code fixed at
 * construction. Its handlers cover back navigation, the 2x and 4x zoom buttons, the unlock-pro
 * prompt, re-applying the current zoom, and the tutorial overlay's dismiss, launch and model-pick
 * taps. Most of them log a Firebase Analytics event. The zoom handlers disable the chosen button
 * and enable the other, and the re-apply code reads that back to find the current factor.
 */
package app.editor2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import app.lifecycle.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.IntentFactory;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import androidx.core.os.BundleKt;

public final class TutorialClickListener implements View.OnClickListener {

    public final int action;

    public final EnhanceImageActivity activity;

    public TutorialClickListener(EnhanceImageActivity enhanceImageActivity, int action) {
        this.action = action;
        this.activity = enhanceImageActivity;
    }

    // The action code selects the zoom, premium or tutorial handler to run.
    @Override
    public final void onClick(View view) {
        int action = this.action;
        EnhanceImageActivity this$0 = this.activity;
        switch (action) {
            case 0: {
                int marker = EnhanceImageActivity.companionMarker;
                // checkNotNullParameter throws if the activity is null, before any view is
                // touched; every case starts the same way.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            }
            case 1: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The disabled zoom button marks the current factor, which code 4 relies on.
                this$0.getViewBinding().btnZoom2x.setEnabled(false);
                this$0.getViewBinding().btnZoom4x.setEnabled(true);
                EnhanceImageViewModel.selectZoomFactor(this$0.getViewModel(), 2);
                Bundle bundle = new Bundle();
                // The factor is logged as a string, for example zoom_factor = "2".
                bundle.putAll(BundleKt.bundleOf(new Pair[]{new Pair("zoom_factor", String.valueOf(2))}));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle);
                return;
            }
            case 2: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When checkAndRunFallback returns false, the premium screen opens and the zoom
                // stays as it was. Only a true result switches to 4x.
                if (!AppPrefs.checkAndRunFallback()) {
                    Intent createPremiumPlanIntent = IntentFactory.createPremiumIntent(this$0, "select_enhance_quality", null, 12);
                    this$0.premiumLauncher.launch(createPremiumPlanIntent);
                    return;
                }
                this$0.getViewBinding().btnZoom4x.setEnabled(false);
                this$0.getViewBinding().btnZoom2x.setEnabled(true);
                EnhanceImageViewModel.selectZoomFactor(this$0.getViewModel(), 4);
                Bundle bundle2 = new Bundle();
                bundle2.putAll(BundleKt.bundleOf(new Pair[]{new Pair("zoom_factor", String.valueOf(4))}));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundle2);
                return;
            }
            case 3: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View vUnlockPro = this$0.getViewBinding().vUnlockPro;
                Intrinsics.checkNotNullExpressionValue(vUnlockPro, "vUnlockPro");
                // 8 is View.GONE, so the unlock prompt is hidden before the premium screen
                // launches. This path passes its own source tag, different from the zoom path's.
                vUnlockPro.setVisibility(8);
                Intent createPremiumPlanIntent2 = IntentFactory.createPremiumIntent(this$0, "image_enhance_more_face_detected", null, 12);
                this$0.premiumLauncher.launch(createPremiumPlanIntent2);
                return;
            }
            case 4: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Example: after a 2x click btnZoom2x is disabled, so this picks 2; while
                // btnZoom2x is enabled it picks 4. No analytics event is logged for this code.
                int zoomFactor = !this$0.getViewBinding().btnZoom2x.isEnabled() ? 2 : 4;
                EnhanceImageViewModel.selectZoomFactor(this$0.getViewModel(), zoomFactor);
                return;
            }
            case 5: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Dismissing the before/after tutorial hides the overlay first, then logs the
                // dismiss event.
                this$0.hideTutorialView();
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle3);
                return;
            }
            case 6: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle4);
                // The button event is logged before showTutorial runs.
                this$0.showTutorial();
                return;
            }
            case 7: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideTutorialView();
                Bundle bundle5 = new Bundle();
                // Codes 7, 8 and 9 all log the same spotlight event. 8 and 9 also click a model
                // button first.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle5);
                return;
            }
            case 8: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // performClick runs btnModel2's own click listener before the overlay is hidden.
                this$0.getViewBinding().btnModel2.performClick();
                Bundle bundle6 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle6);
                this$0.hideTutorialView();
                return;
            }
            case 9: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewBinding().btnModel3.performClick();
                Bundle bundle7 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle7);
                this$0.hideTutorialView();
                return;
            }
            case 10: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle8 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle8);
                this$0.hideTutorialView();
                return;
            }
            // Any code above 10 ends up here and logs the model-tutorial dismiss event.
            default: {
                int marker = EnhanceImageActivity.companionMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Bundle bundle9 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_DISMISS", bundle9);
                this$0.hideTutorialView();
                return;
            }
        }
    }
}
