package ixvelio.app.remove.screen.picker;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixvelio.app.remove.screen.video.picker.MediaPermissionHelper;
import kotlin.jvm.functions.Function1;

/**
 * Answer of a media permission request. kind 0 serves PermissionHelper (images), kind 1
 * MediaPermissionHelper (videos). The callback gets TRUE when the media can be read afterwards,
 * fully or, on Android 14, for the user's selection only.
 */
public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final int kind;
    public final Object helper;
    public final Function1 callback;

    public PermissionsCheckListener(int kind, Object helper, Function1 callback) {
        this.kind = kind;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean canRead;
        if (kind == 0) {
            PermissionHelper permissionHelper = (PermissionHelper) helper;
            canRead = report.areAllPermissionsGranted() || permissionHelper.hasImageAccess();
        } else {
            MediaPermissionHelper mediaPermissionHelper = (MediaPermissionHelper) helper;
            canRead = report.areAllPermissionsGranted() || mediaPermissionHelper.hasPermissions()
                    || mediaPermissionHelper.hasPartialMediaAccess();
        }
        callback.invoke(canRead);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The system dialog is shown again; a refusal then reaches onPermissionsChecked.
        token.continuePermissionRequest();
    }
}
