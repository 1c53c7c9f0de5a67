/*
 * Slider touch listener that logs analytics events chosen by the type given at construction: types
 * 0 and 1 log a click when a drag starts, and any other type logs the text size when a drag ends.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class SkyWizardSliderTouchListener implements com.google.android.material.slider.BaseOnSliderTouchListener {
    /**
     * 0 selects the sky setting event, 1 the filter setting event, and any other value the text
     * size event.
     */
    public final int type;

    public SkyWizardSliderTouchListener(int i10) {
        this.type = i10;
    }

    public final void logStartTracking(Slider slider) {
        switch (this.type) {
            case 0:
                // Start events carry an empty bundle, so the slider value is not recorded for
                // them.
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", bundle);
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_EFFECT_SETTING_CLICK_FILTER", bundle2);
                return;
            default:
                return;
        }
    }

    public final void logStopTracking(Slider slider) {
        switch (this.type) {
            // Types 0 and 1 log nothing here; their event was already sent when the drag started.
            case 0:
                return;
            case 1:
                return;
            default:
                // The value is cast to int, which drops the fraction, so a slider at 24.7 logs
                // text_size 24.
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("text_size", Integer.valueOf((int) slider.getValue()))});
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SNAP_BG_TEXT_EDITOR_CLICK_TEXT_SIZE", bundle);
                return;
        }
    }

    /**
     * onStartTrackingTouch and onStopTrackingTouch only route to the start and stop handlers;
     * every type takes the same path.
     */
    @Override
    public final void onStartTrackingTouch(Object obj) {
        switch (this.type) {
            case 0:
                // Each case casts the argument to Slider, so an argument of any other type throws
                // ClassCastException.
                logStartTracking((Slider) obj);
                return;
            case 1:
                logStartTracking((Slider) obj);
                return;
            default:
                logStartTracking((Slider) obj);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(Object obj) {
        switch (this.type) {
            case 0:
                logStopTracking((Slider) obj);
                return;
            case 1:
                logStopTracking((Slider) obj);
                return;
            default:
                logStopTracking((Slider) obj);
                return;
        }
    }
}
