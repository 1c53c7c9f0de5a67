/*
 * Redoes the last undone selection. It moves the top redo entry back to the undo stack and loads
 * its image in a separate coroutine. It then adds the entry's deleted object ids to the
 * accumulated set, publishes the set, refreshes the undo and redo flags, and signals RedoDone.
 */
package app.remove.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.RedoDone

class SelectItemJob(private val viewModel: RemoveObjectViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the top bar launches in the view model's scope; the continuation is the launch's own. */
    constructor(viewModel: RemoveObjectViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val undoRedoStack = viewModel.selectionStore
        val next = undoRedoStack.redoStack.pop()
        undoRedoStack.undoStack.push(next)

        // An entry without an image path is loaded from an empty path string.
        val targetPath = next.image ?: ""
        viewModel.viewModelScope.launch {
            LoadBitmapJob(viewModel, targetPath).run()
        }

        // A missing id list adds nothing, and null ids are dropped here and again when the set is
        // published. For example, {1} plus [2, null] gives {1, 2}.
        viewModel.accumulatedObjects.addAll(next.deletedObjectIds.orEmpty().filterNotNull())
        viewModel.eventFlow.emit(viewModel.accumulatedObjects.filterNotNull().toSet())

        // compareAndSet retry loop. If mainState changes between the read and the write, the loop
        // rereads and applies the flags again.
        while (true) {
            val mainState = viewModel.mainState
            val value = mainState.value
            val selectionStore = viewModel.selectionStore
            val newState = value.copy(
                isUndoEnabled = selectionStore.isUndoEnabled(),
                isRedoEnabled = selectionStore.isRedoEnabled()
            )

            if (mainState.compareAndSet(value, newState)) {
                break
            }
        }

        viewModel.setScreenState(RedoDone.INSTANCE)
    }
}
