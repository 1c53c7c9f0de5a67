/*
 * Collects the view model's maskState with collectLatest, handing each value to a
 * ProcessingStateCollector bound to this scope and the fragment.
 */
package app.brush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CoroutineScope.CollectUserDataJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.viewModel.maskState.collectLatest(ProcessingStateCollector(this, fragment, null) as suspend (Any?) -> Unit)
}
