/*
 * Feeds each sharedViewModel errorStates value to EditorEventHandler mode 1, and cancels
 * unfinished handling when a newer value arrives.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveDownloadJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.sharedViewModel.errorStates.collectLatest(EditorEventHandler(fragment, 1)::handle)
}
