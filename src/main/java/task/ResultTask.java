package task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.editor3.BaseToolActivity;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the saved-image popup does with the saved image, logged with the session and image ids
 * (empty when unknown): kind 3 shares it, any other kind opens it in a viewer. A result without a
 * saved image does nothing.
 */
public final class ResultTask implements Function0<Unit> {
    public final String sessionId;
    public final String imageId;
    public final BaseToolActivity activity;
    public final SaveImageResult result;
    public final int kind;

    public ResultTask(String sessionId, String imageId, BaseToolActivity activity, SaveImageResult result, int kind) {
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Uri uri = result != null ? result.getSavedUri() : null;
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        bundle.putString("image_id", imageId != null ? imageId : "");
        if (kind == 3) {
            if (uri == null) {
                return Unit.INSTANCE;
            }
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
            activity.shareImage(uri);
        } else if (uri != null) {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_VIEW", bundle);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                // No app views images.
            }
        }
        return Unit.INSTANCE;
    }
}
