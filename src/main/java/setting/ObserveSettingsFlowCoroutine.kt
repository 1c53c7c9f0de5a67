/*
 * Passes each value of the flow built by AppPrefs.buildSettingsFlow to activity.updatePremium,
 * suspending until the flow ends or the caller is cancelled.
 */
package setting

import app.lifecycle.AppPrefs
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun observeSettingsFlow(
    activity: SettingActivity,
) {
    AppPrefs.buildSettingsFlow().collect(
        { premium -> activity.updatePremium(premium) },
    )
}
