/*
 * Collects the view model's uiState and hands each value to an UpdateAccountUiContinuation bound
 * to the activity; a newer state cancels any handler still running.
 */
package setting

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun observeUiState(
    activity: SettingActivity,
) {
    val settingViewModel = activity.viewModelLazy.value

    settingViewModel.uiState.collectLatest(
        UpdateAccountUiContinuation(activity, null) as suspend (Any?) -> Unit,
    )
}
