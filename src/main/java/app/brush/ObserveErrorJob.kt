/*
 * Passes each viewModel errorText value to an ImageLoadCoroutine bound to the fragment, restarting
 * it whenever a newer value arrives.
 */
package app.brush

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveErrorJob(fragment: RemoveBackgroundMainEditorFragment) {
    fragment.viewModel.errorText.collectLatest(ImageLoadCoroutine(fragment, null) as suspend (Any?) -> Unit)
}
