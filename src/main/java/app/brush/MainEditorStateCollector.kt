/*
 * Collects the view model's available counter, mapped for the remove-background tool, and passes
 * only the latest value to a bottom-bar updater.
 */
package app.brush

import app.editor3.MappedFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class MainEditorStateCollector(private val fragment: RemoveBackgroundMainEditorFragment) {
    suspend fun collect() {
        MappedFlow(fragment.viewModel.availableCounter, "remove_background", 1).collectLatest(BottomBarCountUpdater(fragment, null) as suspend (Any?) -> Unit)
    }
}
