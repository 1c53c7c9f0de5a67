/*
 * Passes each viewModel loadingState value, such as the saved path set by BitmapCacheJob, to
 * RemoveBackgroundSaveLambda for the fragment.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveProgressJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.viewModel.loadingState.collectLatest(RemoveBackgroundSaveLambda(fragment, null) as suspend (Any?) -> Unit)
}
