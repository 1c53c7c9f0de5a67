/*
 * Dispatches clicks on the result screen by an action code: 0 closes the activity, 1 opens the
 * image picker tagged "remove_object" and closes this activity, and any other code asks for image
 * permission with a VelvaVelSaveCallback.
 */
package app.velvaVel;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import qa.HNk.ctjjLx;

import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.picker.PermissionHelper;

public final class ResultClickListener implements View.OnClickListener {
    public final int action;
    public final VelvaVelResultFragment fragment;

    public ResultClickListener(VelvaVelResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = VelvaVelResultFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, ctjjLx.OupyQxSkMtKA);
                fragment.requireActivity().finish();
                return;
            case 1:
                int i10 = VelvaVelResultFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, ctjjLx.OupyQxSkMtKA);
                int i11 = ImagePickerActivity.$stable;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The picker is started before finish(), so it opens on top and this activity
                // leaves the back stack.
                fragment.startActivity(IntentFactory.createImagePickerIntent(requireContext, "remove_object"));
                fragment.requireActivity().finish();
                return;
            default:
                int i12 = VelvaVelResultFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, ctjjLx.OupyQxSkMtKA);
                // With no permission helper set, this click does nothing.
                PermissionHelper permissionHelper = fragment.permissionHelper;
                if (permissionHelper != null) {
                    permissionHelper.requestImagePermission(new VelvaVelSaveCallback(fragment), true);
                }
                return;
        }
    }
}
