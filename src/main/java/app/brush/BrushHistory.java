/*
 * Holds undo and redo stacks; canUndo reports whether the undo stack has any entry.
 */
package app.brush;

import java.util.Stack;

public final class BrushHistory {

    public final Stack redoStack = new Stack();
    public final Stack undoStack = new Stack();

    public final boolean canUndo() {
        return true ^ this.undoStack.isEmpty();
    }
}
