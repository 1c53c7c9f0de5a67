/*
 * Returns the editor to its starting point. It empties both history stacks, reloads the original
 * image, clears and publishes the accumulated object ids, signals ResetDone, and then turns undo
 * and redo off.
 */
package app.remove.ui

import state.ResetDone

class ResetEditorJob(private val viewModel: RemoveObjectViewModel) {
    suspend fun run() {
        val undoRedoStack = viewModel.selectionStore

        undoRedoStack.undoStack.clear()
        undoRedoStack.redoStack.clear()

        viewModel.loadImage()

        viewModel.accumulatedObjects.clear()
        viewModel.eventFlow.emit(emptySet())

        viewModel.setScreenState(ResetDone.INSTANCE)

        // The loop retries until compareAndSet succeeds, so a concurrent change to other fields of
        // mainState is kept.
        while (true) {
            val mainState = viewModel.mainState
            val value = mainState.value
            if (mainState.compareAndSet(
                    value,
                    value.copy(isUndoEnabled = false, isRedoEnabled = false)
                )
            ) {
                break
            }
        }
    }
}
