/*
 * Checked-change listener for the watermark switch. On every change it saves the new state in app
 * preferences under SettingActivity.KEY_WATERMARK_ENABLED, then logs a Firebase Analytics event.
 */
package setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.setting.SettingActivity;

import app.lifecycle.AppPrefs;


import app.context.AppContextProvider;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;


public final class WatermarkCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int marker = SettingActivity.marker;
        IxveLioApplication app = IxveLioApplication.instance;

        // The value passed in is saved as is, true or false, on every change, including changes
        // made in code.
        AppPrefs.putBoolean2(AppContextProvider.getContext(), SettingActivity.KEY_WATERMARK_ENABLED, checked);

        // The bundle is empty, so the event records that the switch changed but not which way.
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_WATERMARK", bundle);
    }
}
