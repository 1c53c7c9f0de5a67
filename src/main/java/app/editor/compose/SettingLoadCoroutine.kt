package app.editor.compose

import app.core.AppContextProvider
import app.lifecycle.SelectedFlow
import app.media.getDataStore2
import kotlinx.coroutines.flow.collectLatest
import uj.b0_2

suspend fun settingLoadCoroutine(viewModel: SettingViewModel) {
    val data = getDataStore2(AppContextProvider.getAppContext()).data
    val selFlow = b0_2.q(SelectedFlow(data, 2))
    // collectLatest cancels a handler call still running when a newer value arrives.
    selFlow.collectLatest(ImagePickerActionHandler(viewModel))
}
