/*
 * Performs one of several editor actions chosen by an integer kind, packaged as a no-argument
 * function so it can be passed wherever a () -> Unit is expected. Reverting and resetting both
 * change the history stacks first, then update editorState, and only then call
 * refreshHistoryState. Any kind other than 0, 1 or 2 retries loading.
 */
package app.editor.preview

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.preview.EditorPreviewActivity

/**
 * Runs template revert, top message dismissal, history reset and retry actions.
 */
class EditorActionRunner(
    private val activity: EditorPreviewActivity,
    private val kind: Int
) : () -> Unit {

    /**
     * Runs the encapsulated action.
     */
    override fun invoke() {
        when (kind) {
            KIND_REVERT_TEMPLATE -> {
                val viewModel = activity.viewModel
                val undoStack = viewModel.history.undoStack
                // Drop the history entries that carry an applied template
                var entry = undoStack.lastOrNull()
                // Pops from the end until the top entry has no template; e.g. if the last two
                // entries carry templates, both are removed and the entry before them becomes the
                // restore point. If the stack empties, entry ends as null.
                while (entry != null && entry.template != null) {
                    undoStack.pop()
                    entry = undoStack.lastOrNull()
                }
                // With no template-free entry left, the editor falls back to the original image
                // and clears removedImageData and the applied template.
                val uri = entry?.uri ?: viewModel.originalImageUri()
                viewModel.editorState.update {
                    it.copy(
                        editingUri = uri,
                        removedImageData = entry?.removedImageData,
                        currentAppliedTemplate = entry?.template
                    )
                }
                viewModel.refreshHistoryState()
            }

            // Setting removedImageState to null is what makes TopMessageCollector hide the top
            // message.
            KIND_DISMISS_TOP_MESSAGE -> activity.viewModel.removedImageState.update { null }

            KIND_RESET -> {
                val viewModel = activity.viewModel
                val history = viewModel.history
                // Both stacks are emptied before the state update, so refreshHistoryState runs
                // against empty history.
                history.undoStack.clear()
                history.redoStack.clear()
                viewModel.editorState.update {
                    it.copy(
                        editingUri = viewModel.originalImageUri(),
                        removedImageData = null,
                        currentAppliedTemplate = null,
                        filterState = null
                    )
                }
                viewModel.refreshHistoryState()
            }

            else -> activity.viewModel.retryLoad()
        }
    }

    private companion object {
        private const val KIND_REVERT_TEMPLATE = 0
        private const val KIND_DISMISS_TOP_MESSAGE = 1
        private const val KIND_RESET = 2
    }
}
