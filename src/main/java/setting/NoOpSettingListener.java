package setting;

import ixvelio.app.remove.screen.setting.SettingActivity;

import com.google.android.ump.ConsentForm;

/**
 * Completion callback that ignores the outcome. onConsentFormDismissed only reads SettingActivity.marker.
 */
public final class NoOpSettingListener implements ConsentForm.OnConsentFormDismissedListener {

	@Override
	public void onConsentFormDismissed(com.google.android.ump.FormError formError) {

		int marker = SettingActivity.marker;

	}
}
