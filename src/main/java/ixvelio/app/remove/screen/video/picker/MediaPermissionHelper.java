/*
 * Works out which media permissions the picker needs on the running Android version, checks
 * whether they are granted, and asks the user through Dexter when they are not. The caller's
 * callback receives TRUE at once when access is already present. Otherwise the callback goes to
 * the permission listener that handles the request.
 */
package ixvelio.app.remove.screen.video.picker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;
import com.mbridge.msdk.mbsignalcommon.mraid.Rck.OWAWo;

import java.util.List;

import ixvelio.app.remove.screen.picker.PermissionsCheckListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MediaPermissionHelper {

    public final FragmentActivity activity;

    public MediaPermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * API 34 and up needs readMediaVideoPermission plus the user-selected visual media permission.
     * API 33 needs readMediaVideoPermission alone. Older versions need external storage write and
     * read.
     */
    public static List<String> getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return CollectionsKt.listOf(new String[]{
                    OWAWo.readMediaVideoPermission,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return CollectionsKt.listOf(OWAWo.readMediaVideoPermission);
        } else {
            return CollectionsKt.listOf(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            });
        }
    }

    public final boolean hasPermissions() {
        // Every listed permission must be granted; one denial gives false, for example below API
        // 33 when read is granted but write is refused.
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
            ) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Only the user-selected subset of media is accessible (Android 14+ partial access).
    public final boolean hasPartialMediaAccess() {
        // Below API 34 there is no partial access, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_MEDIA_VIDEO
                    ) != PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public final void requestPermissions(
            Function1 callback,
            boolean fallbackToPartial
    ) {
        // With fallbackToPartial true, a user who granted only selected media on API 34 counts as
        // granted and skips the request. In both early cases the callback runs synchronously on
        // the calling thread.
        if (hasPermissions() || (fallbackToPartial && hasPartialMediaAccess())) {
            callback.invoke(Boolean.TRUE);
            return;
        }

        // Requests the same list that hasPermissions checked; the outcome reaches the callback
        // through the listener, not through this method.
        Dexter.withContext(activity)
                .withPermissions(getRequiredPermissions())
                .withListener(new PermissionsCheckListener(1, this, callback))
                .check();
    }
}
