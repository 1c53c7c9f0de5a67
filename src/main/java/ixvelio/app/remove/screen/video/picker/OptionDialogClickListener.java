package ixvelio.app.remove.screen.video.picker;

import android.os.Bundle;
import android.view.View;

import uj.q1_2;

/**
 * Option buttons of UpdatePermissionBottomSheet. Choice 0 sends selected_option 0 and any other
 * choice sends 1, both under the "update_permission" key that ActionClickListener registers.
 */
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
        switch (i) {
            case 0:
                int stable = UpdatePermissionBottomSheet.STABLE;
                q1_2.s(updatePermissionBottomSheet, "this$0");
                Bundle bundleOf = ra.d_2.w(new dl.k_2[]{new dl.k_2("selected_option", 0)});
                String key = "update_permission";
                ie.b_2.c0(bundleOf, key, updatePermissionBottomSheet);
                // Allowing state loss lets the sheet close after the host has saved its state,
                // where plain dismiss would throw.
                updatePermissionBottomSheet.dismissAllowingStateLoss();
                return;
            default:
                stable = UpdatePermissionBottomSheet.STABLE;
                q1_2.s(updatePermissionBottomSheet, "this$0");
                Bundle bundleOf2 = ra.d_2.w(new dl.k_2[]{new dl.k_2("selected_option", 1)});
                ie.b_2.c0(bundleOf2, "update_permission", updatePermissionBottomSheet);
                updatePermissionBottomSheet.dismissAllowingStateLoss();
                return;
        }
    }
}
