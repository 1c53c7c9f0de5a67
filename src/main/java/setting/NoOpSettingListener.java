package setting;

import ixvelio.app.remove.screen.setting.SettingActivity;

import consent.SettingListener;

/**
 * Completion callback that ignores the outcome. onDone only reads SettingActivity.marker.
 */
public final class NoOpSettingListener implements SettingListener {

	@Override
	public void onDone() {

		int marker = SettingActivity.marker;

	}
}
