/*
 * One click handler class shared by several buttons of the restoration screen. The action code
 * given at construction decides whether a click retries the restoration, switches the result tab
 * or goes back.
 */
package restoration;

import android.os.Bundle;
import android.view.View;

import anime.editor.ResultMediaType;

import ixvelio.app.remove.screen.restore.RestorationActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class RestorationClickListener implements View.OnClickListener {

    /**
     * Fixed per listener. Every value other than 0, 1 and 2, such as 3 or -1, falls to the back
     * action.
     */
    public final int action;
    public final RestorationActivity activity;

    public RestorationClickListener(RestorationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0: retry restoration, 1: switch to image tab, 2: switch to video tab, otherwise: go back
    @Override
    public final void onClick(View view) {
        int action = this.action;
        RestorationActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int unset = RestorationActivity.UNSET;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Launches a new restoration coroutine in the view model; nothing here checks
                    // whether one is already running.
                    activity.getViewModel().startRestoration();
                    return;
                }
            case 1:
                {
                    int unset = RestorationActivity.UNSET;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // setTab replaces only the tab in the UI state, using a compare-and-set loop
                    // that keeps every other field.
                    activity.getViewModel().setTab(ResultMediaType.IMAGE);
                    Bundle bundle = new Bundle();
                    // The tab switch is logged to Firebase Analytics with an empty parameter
                    // bundle; the video case mirrors this under its own event name.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_SWITCH_IMAGE", bundle);
                    return;
                }
            case 2:
                {
                    int unset = RestorationActivity.UNSET;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.getViewModel().setTab(ResultMediaType.VIDEO);
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_SWITCH_VIDEO", bundle);
                    return;
                }
            default:
                {
                    int unset = RestorationActivity.UNSET;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                }
        }
    }
}
