/*
 * One activity-result callback class serves three launches in ImagePickerActivity, chosen by kind:
 * 0 handles a camera capture, 1 a result from a screen opened from the picker, and any other value
 * a pending picked uri. Every branch ignores results whose code is not RESULT_OK (-1). Each branch
 * reads its input from the activity or its view model.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.core2.ColorUtils;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class ImagePickerResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerResultHandler(ImagePickerActivity imagePickerActivity, int i) {
        this.kind = i;
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri cameraUri;
        int i = this.kind;
        ImagePickerActivity imagePickerActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() != -1) {
                    break;
                } else {
                    // The captured image is read from the file the view model holds, not from the
                    // result intent.
                    File file = imagePickerActivity.getViewModel().cameraFile;
                    // Without a camera file nothing is selected and no analytics event is logged.
                    if (file != null && (cameraUri = Uri.fromFile(file)) != null) {
                        imagePickerActivity.onImageSelected(cameraUri, false);
                        Bundle bundle = new Bundle();
                        // The IMAGE_PICKER_CAMERA event is sent with an empty bundle, and only
                        // after onImageSelected returns.
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_CAMERA", bundle);
                        break;
                    }
                }
                break;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                if (activityResult2.getResultCode() != -1) {
                    break;
                } else {
                    Intent intent = activityResult2.getData();
                    // A true extra_close wins: the picker finishes without checking for a new
                    // service.
                    if (ColorUtils.isTrue(intent != null ? Boolean.valueOf(intent.getBooleanExtra("extra_close", false)) : null)) {
                        imagePickerActivity.finish();
                    } else {
                        String string = intent != null ? intent.getStringExtra("EXTRA_NEW_SERVICE") : null;
                        // An empty EXTRA_NEW_SERVICE counts as absent and leaves the picker open.
                        // A non-empty one is opened with openService before this activity
                        // finishes.
                        if (string != null && string.length() != 0) {
                            imagePickerActivity.openService(string);
                            imagePickerActivity.finish();
                            break;
                        }
                    }
                }
                break;
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i4 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                if (activityResult3.getResultCode() != -1) {
                    break;
                } else {
                    // The uri comes from the view model's pendingUri, not from the result; if it
                    // is null the result is dropped.
                    Uri uri = imagePickerActivity.getViewModel().pendingUri;
                    if (uri != null) {
                        imagePickerActivity.onUriPicked(uri);
                        break;
                    }
                }
                break;
        }
    }
}
