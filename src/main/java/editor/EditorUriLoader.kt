/*
 * Picks the image URI and optional restored history state for moving from initialTool to
 * targetTool, then hands the new EditorState to the view model. When useCurrentUri is set or both
 * tools are locally handled, the view model's current URI is reused. Otherwise the current edit is
 * exported, the main view and every tool menu are cleared, and the view model's URI is used if
 * export returns null.
 */
package editor

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import editortools.isLocallyHandledTool

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

class EditorUriLoader(
    val useCurrentUri: Boolean,
    val activity: EditorActivity,
    val initialTool: EditorTool,
    val targetTool: EditorTool,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var uri: Uri?
        if (useCurrentUri) {
            uri = activity.viewModel.imageUri
        } else if (initialTool.isLocallyHandledTool() && targetTool.isLocallyHandledTool()) {
            uri = activity.viewModel.imageUri
        } else {
            uri = activity.exportCurrentImage()
            val view = activity.mainView
            view.filter = null
            view.graphicView.graphicContainer.removeAllViews()
            // Reset every menu of the tool menu to its initial state.
            val menuBinding = activity.binding.toolMenu.binding
            menuBinding.adjustMenu.reset()
            val filterMenu = menuBinding.filterMenu
            filterMenu.selectFilter(null)
            for (item in filterMenu.allFilters) {
                item.updateValue(item.defaultValue)
            }
            menuBinding.graphicMenu.reset()
            if (uri == null) {
                uri = activity.viewModel.imageUri
            }
        }

        // History state is carried over only between two locally handled tools, even when
        // useCurrentUri chose the URI.
        val restoredState = if (initialTool.isLocallyHandledTool() && targetTool.isLocallyHandledTool()) {
            activity.viewModel.editorStateHistoryStateItem
        } else {
            null
        }
        val viewModel = activity.viewModel
        val state = EditorState(targetTool, uri, restoredState)
        // Crop states go through ApplyCropStateTask in the view model's scope; all others are
        // handled directly.
        if (state.tool != EditorTool.CROP) {
            viewModel.handleEditorState(state, true)
        } else {
            viewModel.viewModelScope.launch(block = ApplyCropStateTask(state, viewModel, true))
        }
    }
}
