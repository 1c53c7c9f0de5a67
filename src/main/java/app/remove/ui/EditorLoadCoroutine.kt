/*
 * Keeps the view model in step with a value stored in the app's DataStore: a selected,
 * de-duplicated stream of that data is handed to a SimpleImagePickerActionHandler.
 */
package app.remove.ui

import app.context.AppContextProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.media.getDataStore2
import ixvelio.app.remove.IxveLioApplication
import app.lifecycle.SelectedFlow

class EditorLoadCoroutine(private val viewModel: RemoveObjectViewModel) {
    suspend fun invokeSuspend() {
        val app = IxveLioApplication.instance
        val data = getDataStore2(AppContextProvider.getContext()).data
        val flow = SelectedFlow(data, 2).distinctUntilChanged()
        SimpleImagePickerActionHandler(viewModel, null).also {
            // collectLatest cancels any handling still running for the previous value when a new
            // one arrives, and this call suspends until the flow ends or the coroutine is
            // cancelled.
            flow.collectLatest(it)
        }
    }
}
