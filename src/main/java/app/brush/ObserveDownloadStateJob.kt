/*
 * Feeds each viewModel state value to EditorEventHandler mode 2, and suspends until the flow ends
 * or the caller is cancelled.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveDownloadStateJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.viewModel.state.collectLatest(EditorEventHandler(fragment, 2)::handle)
}
