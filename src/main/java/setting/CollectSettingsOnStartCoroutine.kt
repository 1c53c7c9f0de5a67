/*
 * Runs observeSettingsFlow each time the activity reaches STARTED and cancels it when the activity
 * drops below STARTED.
 */
package setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun collectSettingsOnStart(
    activity: SettingActivity,
) {
    activity.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) { observeSettingsFlow(activity) }
}
