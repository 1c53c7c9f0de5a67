/*
 * One click-listener type shared by four screens; the action number chooses both the branch and
 * the type that target is cast to. Action 0 sends RestyleActivity through onBackPressed. Action 1
 * logs a share-back analytics event and finishes ShareImageToIxveLioActivity. Action 2 hands the
 * clicked view to BackgroundGenerationController, and any other value hands it to
 * AddTextController.
 */
package app.restyle;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController;
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
public final class RestyleClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RestyleClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target must match the action; a mismatch, such as action 1 with a RestyleActivity,
        // throws ClassCastException at the cast.
        switch (this.action) {
            case 0:
                RestyleActivity this$0 = (RestyleActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 1:
                ShareImageToIxveLioActivity this$02 = (ShareImageToIxveLioActivity) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SHARE_IMAGE_TO_SNAP_CLICK_BACK", bundle);
                this$02.finish();
                return;
            case 2:
                BackgroundGenerationController.handleViewClick((BackgroundGenerationController) this.target, view);
                return;
            default:
                AddTextController.handleViewClick((AddTextController) this.target, view);
                return;
        }
    }
}
