package action;

import android.os.Bundle;

import app.editor3.BaseToolActivity;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import premium.ScreenMode;

/**
 * The saved-image popup's offer to save without the watermark (kind 13): logs the click with the
 * session and image ids and opens the premium plans from the popup. Other kinds open the plans
 * the same way under their own source.
 */
public final class ActivityAction implements Function0<Unit> {
    public final String sessionId;
    public final String imageId;
    public final BaseToolActivity activity;
    public final int kind;

    public ActivityAction(String sessionId, String imageId, BaseToolActivity activity, int kind) {
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        bundle.putString("image_id", imageId != null ? imageId : "");
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_CLICK_REMOVE_WATERMARK", bundle);
        String source = kind == 13 ? "popup_saved_image" : "popup_saved_image_" + kind;
        activity.startActivity(PremiumPlanActivity.newIntent(activity, source, ScreenMode.POPUP, false));
        return Unit.INSTANCE;
    }
}
