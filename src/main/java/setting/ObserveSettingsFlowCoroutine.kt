package setting

import androidx.compose.ui.platform.m3_2
import app.lifecycle.AppPrefs
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun observeSettingsFlow(
    activity: SettingActivity,
) {
    // Suspends while the flow stays active; only cancellation or completion returns.
    AppPrefs.buildSettingsFlow().collect(
        m3_2(activity, 7),
    )
}
