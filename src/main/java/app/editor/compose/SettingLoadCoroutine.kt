/*
 * Reads the data flow from getDataStore2 for the app context and passes each distinct SelectedFlow
 * value to an ImagePickerActionHandler bound to the view model.
 */
package app.editor.compose

import app.context.AppContextProvider
import app.lifecycle.SelectedFlow
import app.media.getDataStore2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun settingLoadCoroutine(viewModel: SettingViewModel) {
    val data = getDataStore2(AppContextProvider.getAppContext()).data
    val selFlow = SelectedFlow(data, 2).distinctUntilChanged()
    // collectLatest cancels handling of an older value once a newer one arrives.
    selFlow.collectLatest(ImagePickerActionHandler(viewModel))
}
