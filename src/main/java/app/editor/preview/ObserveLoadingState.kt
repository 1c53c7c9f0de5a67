/*
 * Watches the loading state and opens a loading dialog for each non-null message, unless a dialog
 * was already requested.
 */
package app.editor.preview

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ObserveLoadingState(private val viewModel: EditorViewModel) {

    suspend fun run() {
        viewModel.loadingState
            .map { it.loadingMessageRes }
            .collectLatest { msgRes ->
                if (msgRes != null && !viewModel.hasRequestedLoadingDialog) {
                    viewModel.showLoadingDialog(msgRes)
                }
            }
    }
}
