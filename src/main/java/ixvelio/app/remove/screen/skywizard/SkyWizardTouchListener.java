/*
 * Touch handling for the sky editor: kind 0 closes the filter panel when the preview is touched,
 * and any other kind drives the compare button, which shows the original photo while held down.
 * The compare handler consumes its events, while the panel handler lets the touch pass on to other
 * handlers.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SkyWizardActivity activity;

    public SkyWizardTouchListener(SkyWizardActivity skyWizardActivity, int kind) {
        this.kind = kind;
        this.activity = skyWizardActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (this.kind) {
            // Touching the preview hides the filter panel only when it is showing (0 is VISIBLE).
            case 0:
                int stableVersion = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                View filterLayout = skyWizardActivity.getBinding().filterLayout;
                Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
                if (filterLayout.getVisibility() == 0) {
                    skyWizardActivity.hideFilterLayout();
                }
                // Returning false leaves the touch unconsumed, so the preview still receives it.
                return false;
            default:
                int stableVersion2 = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                // Masking with 255 drops the pointer index bits, leaving the action: 0 is down, 1
                // is up, 3 is cancel.
                int action = motionEvent.getAction() & 255;
                if (action != 0) {
                    // Move and other actions change nothing but are still consumed by the return
                    // below.
                    if (action != 1 && action != 3) {
                        break;
                    }
                    // Release or cancel brings the edited image back and unpresses the button, so
                    // an interrupted gesture does not leave the original showing.
                    skyWizardActivity.getBinding().previewView.showOriginal(false);
                    skyWizardActivity.getBinding().compareButton.setPressed(false);
                } else {
                    // Pressing shows the original photo and logs one compare event per press.
                    skyWizardActivity.getBinding().previewView.showOriginal(true);
                    skyWizardActivity.getBinding().compareButton.setPressed(true);
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_COMPARE", bundle);
                    break;
                }
                break;
        }
        // Consumes the event, so the compare button goes on to receive the rest of the gesture.
        return true;
    }
}
