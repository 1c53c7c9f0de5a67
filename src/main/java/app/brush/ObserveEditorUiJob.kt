/*
 * Feeds each viewModel errorStates value to EditorEventHandler mode 0, dropping unfinished
 * handling when a newer value arrives.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveEditorUiJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.viewModel.errorStates.collectLatest(EditorEventHandler(fragment, 0)::handle)
}
