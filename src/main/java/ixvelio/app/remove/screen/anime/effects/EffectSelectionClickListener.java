/*
 * One click-listener class serving three controls of EffectSelectionActivity, told apart by the
 * index fixed at construction. Index 0 goes back. Index 1 and any other value both dismiss the
 * tutorial through the view model and differ only in the analytics event they log.
 * TutorialInflateListener attaches 1 to the tutorial root and 2 to its action button.
 */
package ixvelio.app.remove.screen.anime.effects;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;


public final class EffectSelectionClickListener implements View.OnClickListener {

    public final int index;

    public final EffectSelectionActivity activity;

    public EffectSelectionClickListener(EffectSelectionActivity activity, int flag) {
        this.index = flag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the index decides the action.
        int index = this.index;
        EffectSelectionActivity activity = this.activity;

        // Any index other than 0 or 1 takes the action-button branch.
        switch (index) {
            case 0: {
                // Back navigation
                int requestCode = EffectSelectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                // Tutorial overlay dismissed
                int requestCode2 = EffectSelectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().dismissTutorial();
                // The dismiss event is logged with no parameters.
                Bundle bundle2 = new Bundle();

                AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                        .logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_DISMISS", bundle2);
                return;
            }
            default: {
                // Tutorial action button
                int requestCode3 = EffectSelectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().dismissTutorial();
                // Same dismissal as index 1; only the logged event name differs.
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                        .logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", bundle3);
                return;
            }
        }
    }
}
