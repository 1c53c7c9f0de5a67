/*
 * Handles clicks on the save-options sheet and picks its behaviour from the action code given at
 * construction. Code 0 logs a close analytics event and dismisses the sheet. Any other code
 * publishes the selected plan option's ordinal as a fragment result under "save_option", logs a
 * save event, then dismisses the sheet allowing state loss.
 */
package app.passport.ui;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

import androidx.fragment.app.FragmentKt;


import androidx.core.os.BundleKt;


public final class PassportSaveClickListener implements View.OnClickListener {
    public final int action;
    public final SaveOptionsSheet dialog;

    public PassportSaveClickListener(SaveOptionsSheet saveOptionsSheet, int action) {
        this.action = action;
        this.dialog = saveOptionsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SaveOptionsSheet dialog = this.dialog;
        // Only 0 has its own case, so every other code, including ones not yet in use, runs the
        // save branch.
        switch (i) {
            case 0:
                int closeMode = SaveOptionsSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_CLOSE", bundle);
                dialog.dismiss();
                return;
            default:
                int saveMode = SaveOptionsSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The ordinal is read from the view model's current state at click time.
                // Reordering the PlanOption constants therefore changes the integer that result
                // listeners receive.
                FragmentKt.setFragmentResult(dialog, "save_option", BundleKt.bundleOf(new Pair[]{new Pair("save_option", Integer.valueOf(((PassportUiState) dialog.getViewModel().uiState.getValue()).selectedOption.ordinal()))}));
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_SAVE", bundle2);
                // Unlike plain dismiss in the close branch, dismissAllowingStateLoss does not
                // throw when the host has already saved its instance state.
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
