/*
 * Collects the view model's settingState and hands each value to a SetDiscountContinuation bound
 * to the activity; collectLatest cancels a running handler when a newer state arrives.
 */
package setting

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun observeSettingState(
    activity: SettingActivity,
) {
    val settingViewModel = activity.viewModelLazy.value
    settingViewModel.settingState.collectLatest(
        SetDiscountContinuation(activity, null) as suspend (Any?) -> Unit,
    )
}
