package app.billing;

import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import editor.EditAction;

/**
 * Holds the undo and redo stacks of edit actions. Only the undo stack is read here.
 */
public final class ActionStack {

    public final Stack undoStack = new Stack();

    public final Stack redoStack = new Stack();

    public final boolean canUndo() {
        return !this.undoStack.isEmpty();
    }

    public final boolean hasPremiumUndo() {
        Stack stack = this.undoStack;
        // A Stack is always a Collection, so this test only returns false early when the stack is
        // empty.
        if (!(stack instanceof Collection) || !stack.isEmpty()) {
            Iterator iterator = stack.iterator();
            while (iterator.hasNext()) {
                // Returns true if any action still on the undo stack is premium.
                if (((EditAction) iterator.next()).isPremium) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasProcessedUndo() {
        Stack stack = this.undoStack;
        if (!(stack instanceof Collection) || !stack.isEmpty()) {
            Iterator iterator = stack.iterator();
            while (iterator.hasNext()) {
                // Returns true if any action still on the undo stack is processed.
                if (((EditAction) iterator.next()).isProcessed) {
                    return true;
                }
            }
        }
        return false;
    }
}
