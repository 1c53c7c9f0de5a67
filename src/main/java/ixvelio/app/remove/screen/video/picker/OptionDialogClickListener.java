/*
 * Handles clicks on the two option buttons of the permission update sheet. It posts the chosen
 * option as a fragment result under "update_permission" and closes the sheet. The activity reads
 * the result through the listener it registered under the same key before showing the sheet.
 */
package ixvelio.app.remove.screen.video.picker;

import android.os.Bundle;
import android.view.View;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class OptionDialogClickListener implements View.OnClickListener {

    public final int choice;
    public final UpdatePermissionBottomSheet dialog;

    public OptionDialogClickListener(UpdatePermissionBottomSheet updatePermissionBottomSheet, int i) {
        this.choice = i;
        this.dialog = updatePermissionBottomSheet;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.choice;
        UpdatePermissionBottomSheet updatePermissionBottomSheet = this.dialog;
        // Choice 0 posts selected_option 0 and any other choice posts 1, so the receiver sees only
        // these two values.
        switch (i) {
            case 0:
                int stable = UpdatePermissionBottomSheet.STABLE;
                Intrinsics.checkNotNullParameter(updatePermissionBottomSheet, "this$0");
                Bundle bundleOf = BundleKt.bundleOf(new Pair[]{new Pair("selected_option", 0)});
                String key = "update_permission";
                FragmentKt.setFragmentResult(updatePermissionBottomSheet, key, bundleOf);
                // Allowing state loss avoids the exception a plain dismiss throws when the click
                // lands after the host has saved its state.
                updatePermissionBottomSheet.dismissAllowingStateLoss();
                return;
            default:
                stable = UpdatePermissionBottomSheet.STABLE;
                Intrinsics.checkNotNullParameter(updatePermissionBottomSheet, "this$0");
                Bundle bundleOf2 = BundleKt.bundleOf(new Pair[]{new Pair("selected_option", 1)});
                FragmentKt.setFragmentResult(updatePermissionBottomSheet, "update_permission", bundleOf2);
                updatePermissionBottomSheet.dismissAllowingStateLoss();
                return;
        }
    }
}
