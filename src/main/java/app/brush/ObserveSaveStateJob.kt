/*
 * Passes each sharedViewModel state value to StateUpdateCoroutine for the fragment; a newer value
 * cancels the handling still running for the previous one.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveSaveStateJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.sharedViewModel.state.collectLatest(StateUpdateCoroutine(fragment, null) as suspend (Any?) -> Unit)
}
