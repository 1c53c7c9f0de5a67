package history

import java.util.Stack

/**
 * Undo and redo stacks of a screen's states: the newest state is on top of undoStack, and states
 * that were undone wait on redoStack until a new state clears it.
 */
class ViewModelHistory<T> {

    @JvmField val undoStack: Stack<T> = Stack()
    @JvmField val redoStack: Stack<T> = Stack()

    /** The current state, or null when nothing was recorded. */
    fun current(): T? = if (undoStack.isEmpty()) null else undoStack.peek()

    /** Records a new state; the redo states no longer follow from it. */
    fun push(state: T) {
        undoStack.push(state)
        redoStack.clear()
    }

    fun canUndo(): Boolean = undoStack.size > 1

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    /** Moves the current state to redo and returns the one before it, or null when there is none. */
    fun undo(): T? {
        if (!canUndo()) return null
        redoStack.push(undoStack.pop())
        return current()
    }

    /** Brings back the last undone state and returns it, or null when there is none. */
    fun redo(): T? {
        if (!canRedo()) return null
        val state = redoStack.pop()
        undoStack.push(state)
        return state
    }

    fun clear() {
        undoStack.clear()
        redoStack.clear()
    }
}
