/*
 * Undoes the last selection. It moves the top undo entry to the redo stack and restores the
 * previous image, or reloads the original when nothing is left to undo. It then refreshes the undo
 * and redo flags, removes that entry's object ids from the accumulated set, publishes the set and
 * signals UndoDone.
 */
package app.remove.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.UndoDone

class RemoveItemJob(private val viewModel: RemoveObjectViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the top bar launches in the view model's scope; the continuation is the launch's own. */
    constructor(viewModel: RemoveObjectViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val undoRedoStack = viewModel.selectionStore
        val lastSelection = undoRedoStack.undoStack.pop()
        undoRedoStack.redoStack.push(lastSelection)

        if (!undoRedoStack.canUndo()) {
            viewModel.loadImage()
        } else {
            // After the pop, the new top entry holds the image to show. Its load runs in a
            // separate coroutine, so the steps below do not wait for it.
            val previousPath = undoRedoStack.undoStack.lastOrNull()?.image ?: ""
            viewModel.viewModelScope.launch {
                LoadBitmapJob(viewModel, previousPath).run()
            }
        }

        // This is a compareAndSet retry loop. If another writer changes mainState between the read
        // and the write, the loop rereads and reapplies the flags, so the other change is not
        // lost.
        while (true) {
            val mainState = viewModel.mainState
            val value = mainState.value
            val newState = value.copy(
                isUndoEnabled = undoRedoStack.isUndoEnabled(),
                isRedoEnabled = undoRedoStack.isRedoEnabled()
            )

            if (mainState.compareAndSet(value, newState)) {
                break
            }
        }

        val objectsToRemove = viewModel.accumulatedObjects

        // For example, accumulated ids {1, 2, 3} minus the undone entry's {3} leaves {1, 2}, which
        // is emitted as a copy.
        objectsToRemove.removeAll(lastSelection.deletedObjectIds)
        viewModel.eventFlow.emit(objectsToRemove.toSet())
        viewModel.setScreenState(UndoDone.INSTANCE)
    }
}
