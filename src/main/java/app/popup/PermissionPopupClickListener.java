/*
 * Handles the two buttons of the permission popup by the index given at construction. Index 0 logs
 * a cancel event and dismisses. Any other index logs a go-to-settings event, dismisses, and then
 * runs the dialog's optional callback. Each event is logged with an empty Bundle.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class PermissionPopupClickListener implements View.OnClickListener {


    public final int index;


    public final ActionSheetDialogFragment dialog;

    public PermissionPopupClickListener(ActionSheetDialogFragment dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {

            // Cancel never runs the callback, so nothing beyond closing happens.
            case 0: {
                int defaultFlags = ActionSheetDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                dialog.dismiss();
                return;
            }
            default: {
                int defaultFlags = ActionSheetDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
                dialog.dismiss();
                // The callback runs after dismissal, so whatever it starts follows a closed popup;
                // a null callback is skipped.
                Function0 function0 = dialog.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
        }

    }
}
