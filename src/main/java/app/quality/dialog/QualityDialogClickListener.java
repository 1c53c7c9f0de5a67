/*
 * Handles clicks for one dialog's three controls. The branch is chosen by the action number fixed
 * at construction, and each branch acts on the same PanelBinding. Action 0 closes the dialog and
 * logs a back-click analytics event with an empty bundle. Action 1 runs onFirstOptionClick, and
 * any other action runs onSecondOptionClick, each only when that callback is set. Every branch
 * ends with dismissAllowingStateLoss.
 */
package app.quality.dialog;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class QualityDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PanelBinding dialog;

    public QualityDialogClickListener(PanelBinding panelBinding, int i) {
        this.action = i;
        this.dialog = panelBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PanelBinding dialog = this.dialog;
        // Only 0 and 1 get their own branch, so any other value, such as 2 or -1, takes the
        // second-option branch.
        switch (action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismissAllowingStateLoss();
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The callback is invoked before dismissal; when it is null, the click only
                    // dismisses.
                    Function0 callback = dialog.onFirstOptionClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Function0 callback = dialog.onSecondOptionClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismissAllowingStateLoss();
                    return;
                }
        }
    }
}
